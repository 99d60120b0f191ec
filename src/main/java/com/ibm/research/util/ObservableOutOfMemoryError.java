package com.ibm.research.util;

import java.util.Observable;

/**
 * Tells its observers of an <i>OutOfMemoryError</i> met by its source.
 */

public class ObservableOutOfMemoryError
		extends Observable
{

private Object _objSource;

private OutOfMemoryError _error = null;

public ObservableOutOfMemoryError(Object objSource)
{
	_objSource = objSource;
} // end ObservableOutOfMemoryError()

/**
 * Records the error and notifies the observers with it.
 */

public void
setOutOfMemoryError(OutOfMemoryError error)
{
	_error = error;
	// Without setChanged, notifyObservers does nothing; it clears the flag again after notifying.
	setChanged();
	notifyObservers(error);
} // end ObservableOutOfMemoryError.setOutOfMemoryError()

} // end class ObservableOutOfMemoryError
