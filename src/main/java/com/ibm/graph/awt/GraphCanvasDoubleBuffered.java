package com.ibm.graph.awt;

import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.draw.DrawNet;
import com.ibm.research.util.ObservableOutOfMemoryError;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.EmptyStackException;
import java.util.Observer;
import java.util.Stack;

/**
 *
 * <p>
 * The <code>GraphCanvasDoubleBuffered</code> is a <code>GraphCanvas</code> 
 * that uses double-buffering to paint the graph.
 * </p>
 *
 * @see com.ibm.graph.awt.GraphCanvas
 */

public class GraphCanvasDoubleBuffered extends GraphCanvas {
	/**
	 * Null means the superclass minimum applies. When set, it is also the floor for the sizes
	 * computed in _validate.
	 */
	private java.awt.Dimension _dimMinimumSize = null;
	private final static String _$strClassName = "GraphCanvasDoubleBuffered";

	/**
	* The smallest rectangle that completely contains the net.
	*/
	private Rectangle _rectBounds;

	/**
	* Has the graph object drawn to the <code>imageOffscreen</code>  changed?
	*/
	private boolean _zBoundsChanged = true;

	/**
	* Has this <code>GraphCanvasDoubleBuffered</code> registered listeners to various listener types?
	*/

	private boolean _hasListeners = false;

	/**
	* Is this GraphCanvas valid.
	*/
	private boolean _zValid = false;

	/**
	* The number of pixels on two sides of the smallest containment range of the <code>Net</code>.
	*/
	private int _iGraphCanvasSizeMarginRange = 100;
	/**
	 * Must stay half of the margin above; setGraphCanvasSizeMarginRange keeps the two in step.
	 */
	private int _iGraphCanvasSizeMarginRangeHalf = 50;

	/**
	* The image offscreen.
	*/
	private java.awt.Image imageOffscreen = null;

	/**
	* The width of the image offscreen.
	*/
	private int iWidthOffscreen;

	/**
	* The height of the image offscreen.
	*/
	private int iHeightOffscreen;

	private ObservableOutOfMemoryError observableOutOfMemoryError = new ObservableOutOfMemoryError(this);

	/**
	 * 0 disables tracing; values above 0 print entry and state traces.
	 */
	private int _iVerbose=0;

/**
 * GraphCanvasDoubleBuffered constructor.
 */
public GraphCanvasDoubleBuffered() {
	// ########################################
	// NOOP.
	// ########################################
}

/**
 * GraphCanvasDoubleBuffered constructor.
 */
public GraphCanvasDoubleBuffered(final Net _net) {
	// ########################################
	// CALL SUPERCLASS CONSTRUCTOR.
	// ########################################
	super(_net);

}

/**
 * Does the offscreen image buffer need updating.
 *
 * @return Boolean value indicating whether we need to update the offscreen image buffer.
 */
private boolean _needsNewOffscreenBuffer() {
	// Comparing against the recorded size means any resize rebuilds the buffer at the new size.
	return imageOffscreen == null // we don't have an offscreen buffer yet
		|| getSize().width  != iWidthOffscreen // width has changed
		|| getSize().height != iHeightOffscreen; // height has changed.
}

/**
 * Update the size of the graph canvas after the graph has been modified.
 */
private void _validate(final Net _net) {
	// ########################################
	// TRACE ENTRY.
	// ########################################
	if (_iVerbose > 0) System.out.println("[GraphCanvasDoubleBuffered._validate(Net)]{");
	if (_iVerbose > 0) System.out.println("\tbounds = "+_rectBounds);

	// ########################################
	// HANDLE THE CASE WHERE WE DON'T NEED TO MANAGE GROWTH AND SHRINKAGE.
	// ########################################
	if (_iGraphCanvasSizeMarginRange > 0) {
		// ########################################
		// MOVE THE NET TO KEEP VISIBLE.
		// ########################################
		int	iDifferenceX = 0,
				iDifferenceY = 0;

		try {
			// A net whose left edge lies left of 0 or beyond the margin is shifted so that edge
			// lands at half the margin. With margin 100, x = -30 moves by +80 and x = 150 moves by
			// -100, so both end at 50; any x from 0 to 100 is left alone.
			if (_rectBounds.x < 0 || _rectBounds.x > _iGraphCanvasSizeMarginRange) {
				iDifferenceX = _iGraphCanvasSizeMarginRangeHalf - _rectBounds.x;
			}
			if (_rectBounds.y < 0 || _rectBounds.y > _iGraphCanvasSizeMarginRange) {
				iDifferenceY = _iGraphCanvasSizeMarginRangeHalf - _rectBounds.y;
			}
			if (iDifferenceX != 0 || iDifferenceY != 0) {
				// ########################################
				// TRANSLATE THE NET.
				// ########################################
				DrawNet.translate(_net, iDifferenceX, iDifferenceY);

				// ########################################
				// REDEFINE THE NEW BOUNDS.
				// ########################################
				_rectBounds = _net.getBounds();

				// ########################################
				// FORCE THE CANVAS TO REDRAW.
				// ########################################
				_zBoundsChanged = true;
			}

			// ########################################
			// CHANGE THE SIZE OF THE CANVAS TO ACCOMODATE A NEW BOUNDS AND MARGIN POINTS.
			// ########################################
			if (_dimMinimumSize != null) {
				// The canvas is the net plus a full margin on each side, and never smaller than
				// the set minimum. A net 300 wide with margin 100 gives a width of 500.
				setSize(
					Math.max(_rectBounds.width  + (_iGraphCanvasSizeMarginRange*2), _dimMinimumSize.width),
					Math.max(_rectBounds.height + (_iGraphCanvasSizeMarginRange*2), _dimMinimumSize.height));
			} else {
				setSize(
					_rectBounds.width  + (_iGraphCanvasSizeMarginRange*2),
					_rectBounds.height + (_iGraphCanvasSizeMarginRange*2));
			}
		} catch (final NotDrawableException e) {
			// If the net becomes undrawable after the translation, the canvas keeps its previous
			// size.
			System.out.println("??[GraphCanvasDoubleBuffered] Not drawable exception.");
		}
	} else {
		// ########################################
		// WE NEED TO RESIZE THE CANVAS TO HANDLE GROWTH AND SHRINKAGE.
		// ########################################
		final Dimension dim = getSize();

		// With no positive margin the canvas only grows. It keeps its current size unless the net
		// reaches past it, and a net starting left of 0 is measured from 0. Bounds x = -10 with
		// width 200 need 201 pixels.
		setSize(
			Math.max(dim.width,  Math.max(0, _rectBounds.x) + _rectBounds.width  +1),
			Math.max(dim.height, Math.max(0, _rectBounds.y) + _rectBounds.height +1));
	}

	if (_iVerbose > 0) System.out.println("[GraphCanvasDoubleBuffered._validate(Net)]}");
}
/**
 * Add an observer that is notified of out-of-memory errors while creating the offscreen image.
 *
 * @param observer java.util.Observer The observer to add.
 */
public void addOutOfMemoryErrorObserver(Observer observer) {
	observableOutOfMemoryError.addObserver(observer);
}
/**
 * Delete an observer of out-of-memory errors.
 *
 * @param observer java.util.Observer The observer to delete.
 */
public void deleteOutOfMemoryErrorObserver(Observer observer) {
	observableOutOfMemoryError.deleteObserver(observer);
}
/**
 * Return the number of pixels around the Net drawing.
 */
public int getGraphCanvasSizeMarginRange() {
	return _iGraphCanvasSizeMarginRange;
}

/**
* Return the minimum size of this canvas.
*
* @return The set minimum size, or the superclass minimum size if none was set.
*/
public java.awt.Dimension getMinimumSize() {
	// ########################################
	// HANDLE CASE WHERE METHOD NOT SET.
	// ########################################
	if (_dimMinimumSize == null) {
		// ########################################
		// CALL SUPERCLASS METHOD.
		// ########################################
		return super.getMinimumSize();
	} else {
		// ########################################
		// RETURN THE SET SIZE.
		// ########################################
		return _dimMinimumSize;
	}
}
/**
* Return the offscreen image buffer.
*/
public java.awt.Image getOffscreenImage() {
	// Null before the first paint at a nonzero size.
	return imageOffscreen;
}

/**
* Invalidate this object forcing a recalculation of all aspects of the canvas.
*/
public void invalidate() {
	super.invalidate();
	// Forces the next validate() to re-read the net bounds and resize.
	_zValid = false;
}

/**
 * Paint this object.
 */
public void paint(final Graphics g) {
	if (_iVerbose > 0) System.out.println("[GraphCanvasDoubleBuffered.paint(Graphics)]{");
	if (_iVerbose > 0) System.out.println("\tthis.getSize() "+this.getSize());

	// ########################################
	// DOES THE OFFSCREEN BUFFER NEED UPDATING?
	// ########################################
	if (_needsNewOffscreenBuffer()) {
		// ########################################
		// UPDATE THE SIZE OF THE OFFSCREEN BUFFER.
		// ########################################
		iWidthOffscreen  = getSize().width;
		// The recorded size is also the area paintGraph clears. Once it matches getSize(), no new
		// buffer is requested.
		iHeightOffscreen = getSize().height;

		if (_iVerbose > 0) System.out.println("\tiWidthOffscreen  = "+iWidthOffscreen);
		if (_iVerbose > 0) System.out.println("\tiHeightOffscreen = "+iHeightOffscreen);

		// ########################################
		// HANDLE CASE WHERE WE DON'T HAVE AN OFFSCREEN BUFFER.
		// ########################################
		if (iWidthOffscreen == 0 || iHeightOffscreen == 0) {
			// ########################################
			// RELEASE THE RESOURCES.
			// ########################################
			imageOffscreen = null;
		} else {
			// A failed allocation is reported to the out-of-memory observers instead of
			// propagating. imageOffscreen keeps whatever it held before.
			try {
				// ########################################
				// CREATE A NEW OFFSCREEN BUFFER.
				// ########################################
				final Image imageNewOffscreen =
					createImage(iWidthOffscreen, iHeightOffscreen);

				if (_iVerbose > 0) System.out.println("\tcreated new imageNewOffscreen "+imageNewOffscreen);

				// ########################################
				// WAS THE IMAGE CREATED?
				// ########################################
				if (imageNewOffscreen != null) {
					// ########################################
					// PAINT THE GRAPH INTO THE NEWLY CREATED OFFSCREEN BUFFER.
					// ########################################
					paintGraph(imageNewOffscreen);

					// ########################################
					// UPDATE REFERENCE TO OFFSCREEN BUFFER.
					// ########################################
					imageOffscreen = imageNewOffscreen;
				} else {
					System.err.println("[GraphCanvasDoubleBuffered.paint(Graphics)] Unable to create an image.");
					// Without an image, the graph is painted straight onto the screen graphics.
					super.paint(g);
				}
			} catch (final java.lang.OutOfMemoryError _e) {
				System.err.println("[GraphCanvasDoubleBuffered.paint(Graphics)] Out of memory error for image(" + iWidthOffscreen + "," + iHeightOffscreen + ")");
				observableOutOfMemoryError.setOutOfMemoryError(_e);
			}
		}
	}

	// ########################################
	// WAS THE IMAGE CREATED?
	// ########################################
	if (imageOffscreen != null) {
		// ########################################
		// HAVE CURRENT BOUNDS CHANGED?
		// ########################################
		if (_zBoundsChanged == true) {
			// ########################################
			// PAINT THE GRAPH.
			// ########################################
			paintGraph(imageOffscreen);

			// ########################################
			// RECORD THAT THE BOUNDS HAVE BEEN PROCESSED.
			// ########################################
			_zBoundsChanged = false;
		}

		// ########################################
		// DRAW THE OFFSCREEN IMAGE TO THE GRAPHICS OBJECT ON THE DISPLAY.
		// ########################################
		g.drawImage(imageOffscreen, 0, 0, this);
	}

	if (_iVerbose>1) System.out.println("[GraphCanvasDoubleBuffered.paint(Graphics)]}");
}

/**
 * Paint into the offscreen buffer of the graph (the graph goes into the image, then we copy from the image to the screen).
 */
private void paintGraph(final java.awt.Image _imageOffscreen) {
	// ########################################
	// PAINT THE GRAPH INTO THE OFFSCREEN BUFFER.
	// ########################################
	if (_iVerbose>0) System.out.println("[GraphCanvasDoubleBuffered.paintGraph(Image)]{");
	if (_iVerbose>0) System.out.println(_imageOffscreen == null ? "\timage is null" : "\timage is not null");

	// ########################################
	// CLEAR THE OLD IMAGE.
	// ########################################
	final Graphics gr = _imageOffscreen.getGraphics();
	gr.setColor(getBackground());
	gr.fillRect(0, 0, iWidthOffscreen, iHeightOffscreen);

	if (getGraph() != null) {
		// ########################################
		// PAINT THE GRAPH INTO THIS IMAGE'S GRAPHICS CONTEXT.
		// ########################################
		synchronized(getGraph()) {
			// ########################################
			// CALL SUPERCLASS PAINT() METHOD.
			// ########################################
			final Graphics grGraph = _imageOffscreen.getGraphics();
			super.paint(grGraph);
			grGraph.dispose();
		}
	}
	gr.dispose();

	if (_iVerbose > 0) System.out.println("[GraphCanvasDoubleBuffered.paintGraph(Image)]}");
}

/**
 * Repaint the graph into the off-screen image buffer.
 */
public void repaintGraph() {
	// A buffer exists only after a paint at a nonzero size; until then there is nothing to repaint.
	if (imageOffscreen != null) paintGraph(imageOffscreen);
}

/**
 * Set the margin (pixel size) for the graph canvas.
 *
 */
public void setGraphCanvasSizeMarginRange(int _iGraphCanvasSizeMarginRange) {
	this._iGraphCanvasSizeMarginRange = _iGraphCanvasSizeMarginRange;
	// The shift rounds toward negative infinity, so 101 gives 50 and -5 gives -3. The half is only
	// read when the margin is positive.
	this._iGraphCanvasSizeMarginRangeHalf = _iGraphCanvasSizeMarginRange>>1;
}

/**
* Set the minimum size of this canvas in this layout.
*
* @param _dimMinimumSize Dimension The minimum size of this canvas in this layout.
*/
public void setMinimumSize(java.awt.Dimension _dimMinimumSize) {
	// ########################################
	// SET THE MINIMUM SIZE.
	// ########################################
	this._dimMinimumSize = _dimMinimumSize;
}

/**
 * Set the stack of objects used to determine the debug mode for different parts of the application.
 *
 * @param stackVerbose A stack of objects describing gradations of debug information.
 */
public void setVerboseStack(Stack stackVerbose) {
	// ########################################
	// HANDLE CASE WHERE THIS METHOD IS NOT PASSED A STACK.
	// ########################################
	if (stackVerbose == null || stackVerbose.empty()) {
		// A null or empty stack leaves the verbosity unchanged.
		return;
	}

	// ########################################
	// REMOVE THE TOP-MOST ITEM ON THE STACK.
	// ########################################
	Object objectVerbose = null;

	try {
		// Pop consumes the top entry, so the caller's stack loses it and later receivers read the
		// next level.
		objectVerbose = stackVerbose.pop();
	} catch (EmptyStackException _$e) {
		return;
	}

	try {
		// ########################################
		// CAST THE OBJECT INTO AN INTEGER.
		// ########################################
		_iVerbose = ((Integer) objectVerbose).intValue();
	} catch (ClassCastException _$e) {
		// The entry is still removed, and the previous verbosity stays.
		System.out.println("[GraphCanvasDoubleBuffered.setVerboseStack(Stack)] Object ("+objectVerbose+") popped from the stack is not an Integer object.");
	}
}

/**
 * Validate this object.
 */
public void validate() {
	// ########################################
	// IS THIS CANVAS ALREADY VALIDATED?
	// ########################################
	if (_iVerbose>0) System.out.println("[GraphCanvasDoubleBuffered.validate()]{");
	if (_iVerbose>0) System.out.println("\tthis.getSize() "+this.getSize());
	// Work is skipped until invalidate() clears the flag.
	if (_zValid == true) {
		if (_iVerbose>0) System.out.println("[GraphCanvasDoubleBuffered.validate()]} Valid; nothing to validate.");
		return;
	}

	// ########################################
	// CALL SUPERCLASS METHOD.
	// ########################################
	super.validate();

	try {
		// ########################################
		// GET THE NET.
		// ########################################
		Net net = getGraph();

		// ########################################
		// DOES THE NET HAVE A NULL VALUE?
		// ########################################
		if (net == null) {
			// ########################################
			// RETURN WITHOUT FURTHER PROCESSING.
			// ########################################
			if (_iVerbose > 0) System.out.println("[GraphCanvasDoubleBuffered.validate()]} Null net; nothing to validate.");
			// Returning here leaves _zValid false, so each later validate() looks for a net again.
			return;
		}

		// ########################################
		// DETERMINE THE NET DRAWN BOUNDS.
		// ########################################
		_rectBounds = net.getBounds();

		if (_iVerbose >0) System.out.println("\t_rectBounds = "+_rectBounds);

		// ########################################
		// RECORD THAT THE BOUNDS HAVE CHANGED.
		// ########################################
		_zBoundsChanged = true;

		// ########################################
		// VALIDATE THE NET.
		// ########################################
		_validate(net);
	} catch (final NotDrawableException e) {
		// ########################################
		// RESET THE CANVAS SIZE TO THE STORED MINIMUM.
		// ########################################
		if (_dimMinimumSize != null) {
			// A net without drawable bounds shrinks the canvas to the minimum size, or to nothing.
			// The canvas is still marked valid.
			setSize(_dimMinimumSize);
		} else {
			setSize(0, 0);
		}

		if (_iVerbose >= 1) System.out.println("??[GraphCanvasDoubleBuffered.validate()] Not drawable exception.");
	}

	// ########################################
	// RECORD THAT THIS CANVAS HAS BEEN VALIDATED.
	// ########################################
	_zValid = true;

	if (_iVerbose >0) System.out.println("[GraphCanvasDoubleBuffered.validate()]} this.getSize() = "+this.getSize());
}
}
