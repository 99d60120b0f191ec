package com.ibm.graph;

import com.ibm.research.util.Dict;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------------
/**
 Top level class for all objects in this graph framework.  It holds the user
 and system dictionaries, the object's name, its warning level and a simple
 lock used by the framework.
 */
public abstract class GraphObject implements Cloneable,Serializable {
    //
    public final static int WARNING_DEFAULT = -1;
    /**
     * WARNING_DEFAULT (-1) as an object's own level means it follows the class-wide default.
     */
    public final static int WARNING_OFF = 0;
    public final static int WARNING_ON = 1;
    /**
     * Shared by every caller. It has no elements.
     */
    public final static Enumeration EMPTY_ENUMERATION = (new Vector(0)).elements();
    //
    /**
     Systemdict (system dictionary) which contains a set of key/value pairs in
     which the key instances are strings for example.
     It is used to store internal properties of the objects of this framework.
     @see com.ibm.research.util.Dict
     */
    public Dict userdict, systemdict;
    /**
     String for <tt>GraphObject</tt>'s key in systemdict, the graph name.
     @see com.ibm.graph.GraphObject#getName()
    */
    public static String strKeyName = "name";
    //
    static final String LANGUAGELEVEL = "JDK1.1";
    static final String VERSION = "1.1.3";
    //
    static final PrintStream out = System.out;
    static final PrintStream err = System.err;
    //
    static int $iLockWaitTimeout = 2000; // 2 seconds.
    //
    /**
     Framework level of this object.
     @see com.ibm.graph.GraphObject#getFrameworkLevel()
     @see com.ibm.graph.GraphObject#setFrameworkLevel(int)
    */
    int iFrameworkLevel;
    //
    /**
     Verbose method levels, from $VERBOSE_QUIET_METHOD to $VERBOSE_PRIVATE_METHOD.
     @see #$VERBOSE_QUIET_METHOD
     @see #$VERBOSE_PRIVATE_METHOD
    */
    transient final int $VERBOSE_QUIET_METHOD		= 0;
    /**
     * Ordered from quietest (0) to most verbose (4).
     */
    transient final int $VERBOSE_PUBLIC_METHOD		= 1;
    transient final int $VERBOSE_PROTECTED_METHOD		= 2;
    transient final int $VERBOSE_PACKAGE_METHOD		= 3;
    transient final int $VERBOSE_PRIVATE_METHOD		= 4;
    //
    transient int $iVerboseMethod = $VERBOSE_QUIET_METHOD;
    //
    private transient boolean zLocked = false;
    //
    private static final String _$strClassName = "GraphObject";
    private static final String author = "Jane Example";
    //
    private static int _iDefaultWarningLevel = WARNING_ON;
    /**
     * Serialized with the object, so a deserialized object keeps its own level, WARNING_DEFAULT
     * included. zLocked is transient and comes back false.
     */
    private int _iWarningLevel = WARNING_DEFAULT;
    //
    void $printMethod(PrintStream out, String strClass, String strMethod, String strT)
    {
      out.println("[" + strClass + "." + strMethod + "]" + strT);
    }
    //
    //-------------------------- Begin "JAVA API":
    //
    /**
     Constructs a GraphObject.
    */
    public GraphObject()
    {
      // Every object starts with two empty dictionaries.
      this.userdict = new Dict();
      this.systemdict = new Dict();
    }
    /**
     Copies the default warning level, the warning level and the name of this
     graph object to the target object specified by <tt>obj</tt>.
     @param obj instance of the target <tt>GraphObject</tt> to which fields of
     this object will be copied.
     @see com.ibm.graph.GraphObject#clone()
     @see com.ibm.graph.GraphObject#getWarningLevel()
     @see com.ibm.graph.GraphObject#setWarningLevel(int)
     @see com.ibm.graph.GraphObject#getName()
     @see com.ibm.graph.GraphObject#setName(java.lang.String)
    */
    private void _cloneFields(GraphObject obj)
    {
      // The default level is static, so this writes the class-wide value shared by all objects.
      obj.setDefaultWarningLevel(getDefaultWarningLevel());
      // getWarningLevel resolves WARNING_DEFAULT. The clone therefore gets a fixed level and does
      // not follow later changes to the default.
      obj.setWarningLevel(getWarningLevel());
      // With no name set, getName returns the class name, and the clone then gets that as an
      // explicit name entry.
      obj.setName(getName());
    }
    /**
     Tries to acquire a lock on this graph object.
     @returns <tt>true</tt> if lock was acquired; <tt>false</tt> otherwise.
     @see com.ibm.graph.GraphObject#acquireLock(boolean)
    */
    boolean acquireLock()
    {
      // A plain flag, not a reentrant lock: a second call returns false even from the thread that
      // set it.
      synchronized(this) { /* test and set as one step, so only one thread gets the lock */
	if (zLocked) return false;
	zLocked = true;
      }
      return true;
    }
    /**
     Tries to acquire the lock on this graph object.  It will proceed if this
     lock was already acquired or if it was just acquired successfully here.
     In other words, cascade acquiring is accepted.
     @param zAlreadyAcquired tells whether this lock is already held.
     @returns <tt>true</tt> if lock was already acquired or was acquired now.
     @see com.ibm.graph.GraphObject#acquireLock()
    */
    boolean acquireLock(boolean zAlreadyAcquired)
    {
      // Lets a caller that already holds the lock pass. Holds are not counted, so a single
      // releaseLock frees it.
      if (zAlreadyAcquired) return true;
      else return acquireLock();
    }
    /**
     Makes a clone of this instance: a new instance of the same class with
     cloned dictionaries, and with the warning levels and name of this object.
     @return the cloned instance of this object.
     @exception CloneNotSupportedException if the graph object cannot be cloned.
     @see java.lang.CloneNotSupportedException
     @see com.ibm.graph.GraphObject#_cloneFields(com.ibm.graph.GraphObject)
    */
    public Object clone() throws CloneNotSupportedException
    {
      GraphObject obj = null;
      try
      {
        // Needs an accessible no-argument constructor, otherwise CloneNotSupportedException. Edge
        // has none, so cloning an Edge fails here.
        obj = (GraphObject)getClass().newInstance();
      } catch (InstantiationException ie) {
	throw new CloneNotSupportedException("[GraphObject.clone()] " +
	      "Instantiation exception (" + ie + ").");
      } catch (IllegalAccessException iae) {
	throw new CloneNotSupportedException("[GraphObject.clone()] " +
	      "Illegal access exception (" + iae + ").");
      }
      // The dictionaries the constructor created are replaced by clones of this object's.
      obj.systemdict = (Dict)systemdict.clone();
      obj.userdict = (Dict)userdict.clone();
      // Runs after the dictionary copy, so setName writes into the clone's own systemdict.
      _cloneFields(obj);
      return obj;
    }
    /**
     Returns the default warning level used to indicate the level at which the
     error messages should be displayed (<tt>WARNING_ON, WARNING_OFF</tt>).
     @return an integer which represents the default warning level of
     any graph object (value of <tt>WARNING_ON</tt> by default).
     @see com.ibm.graph.GraphObject#getWarningLevel()
     @see com.ibm.graph.GraphObject#setWarningLevel(int)
     @see com.ibm.graph.GraphObject#setDefaultWarningLevel(int)
    */
    public int getDefaultWarningLevel() { return _iDefaultWarningLevel; }
    /**
     Returns an integer representing the framework level of this graph object.
     @return an integer representing the level in the ancestor hierarchy.
     @see com.ibm.graph.GraphObject#setFrameworkLevel(int)
    */
    public int getFrameworkLevel() { return iFrameworkLevel; }
    /**
     Returns a string object which is the name of this <tt>GraphObject</tt> or
     its class name itself if no other name was previously defined in the
     systemdict.
     @return a string object which is this <tt>GraphObject</tt>'s name or
     itself class name if no other name was previously defined in the systemdict.
     @see com.ibm.graph.GraphObject#strKeyName
     @see com.ibm.graph.GraphObject#setName(java.lang.String)
    */
    public String getName()
    {
      Object obj = systemdict.get(strKeyName);
      if (obj!=null && obj.getClass().getName() instanceof String)
	return (String)obj;
      // Fully qualified class name, for example "com.ibm.graph.Edge".
      return getClass().getName(); /* the name of this class */
    }
    /**
     Returns the warning level of this object, or the default warning level if
     this object's own level is <tt>WARNING_DEFAULT</tt>.
     @return integer value representing one of the types of warnings (values:
     <tt>WARNING_ON or WARNING_OFF</tt>.
     @see com.ibm.graph.GraphObject#setWarningLevel(int)
    */
    public int getWarningLevel() { return (_iWarningLevel==WARNING_DEFAULT) ? _iDefaultWarningLevel : _iWarningLevel; }
    /**
     Returns the string representing the Java language level used.
     @return a string representing the Java language level used with this graph
     framework.
     @see com.ibm.graph.GraphObject#version()
    */
    public static String languagelevel() { return LANGUAGELEVEL; }
    /**
     Releases the lock on this graph object.  Wakes up a thread that may be
     waiting on this object.
     @see com.ibm.graph.GraphObject#acquireLock
    */
    void releaseLock()
    {
      zLocked = false; /* non-synchronized first for other threads at least see it */
      synchronized(this) { // conformity
	// Wakes at most one thread waiting on this object's monitor.
	notify();
      }
    }
    /**
     Sets the default warning level for all graph framework objects.  The default
     warning level is used by every object whose own warning level is
     <tt>WARNING_DEFAULT</tt>.
     @param level new default warning level for any graph framework object.
     @see com.ibm.graph.GraphObject#setWarningLevel(int)
     @see com.ibm.graph.GraphObject#getWarningLevel()
     @see com.ibm.graph.GraphObject#getDefaultWarningLevel()
    */
    public void setDefaultWarningLevel(int level)
    {
      if (level==WARNING_DEFAULT) // WARNING_DEFAULT is not valid as default value indeed!
	return;
      // Static: every object whose own level is WARNING_DEFAULT picks this up.
      _iDefaultWarningLevel = level;
    }
    /**
     Sets the framework level of an object.
     @param iLevel framework level to be assigned to this graph object.
     @see com.ibm.graph.GraphObject#getFrameworkLevel()
    */
    public void setFrameworkLevel(int iLevel) { iFrameworkLevel = iLevel; }
    /**
     Sets the name of '<tt>this</tt>' object.
     @see com.ibm.graph.GraphObject#getName()
    */
    public void setName(String strT)
    {
      // strKeyName is not final. Changing it moves where names are read and written for every
      // object.
      systemdict.def(strKeyName, strT);
    }
    /**
     @see com.ibm.graph.GraphObject#getWarningLevel
     @see com.ibm.graph.GraphObject#setDefaultWarningLevel
     @see com.ibm.graph.GraphObject#getDefaultWarningLevel
    */
    public void setWarningLevel(int newLevel)
    {
      // Any int is accepted. Passing WARNING_DEFAULT makes this object follow the default again.
      _iWarningLevel = newLevel;
    }
    /**
     Returns the version number of this graph framework.
     @see com.ibm.graph.GraphObject#languagelevel
    */
    public static String version() {  return VERSION; }
    //-------------------------- End of "JAVA API".
}
