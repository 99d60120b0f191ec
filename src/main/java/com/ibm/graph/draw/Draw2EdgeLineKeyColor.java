package com.ibm.graph.draw;

import com.ibm.graph.Edge;
import com.ibm.graph.Net;
import com.ibm.research.util.Dict;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Outputs off of line-drawing that is colored based the <code>Edge</code> attributes.
 * If no such attributes are defined then the default line-drawing routine is performed.
 *
 * @see com.ibm.graph.draw.Draw2EdgeLine
 * @see com.ibm.graph.draw.Draw2Edge
 */

public class Draw2EdgeLineKeyColor extends Draw2EdgeLine {
/**
 * Static and shared: changing it affects every instance that has not set its own key name.
 */
private static String _$strKeyNameEdgeColorDefault = "%ecolor%";

/**
 * Null means the static default key applies.
 */
private String _strKeyNameEdgeColor = null;

private static String _$strClassName = "Draw2EdgeLineKeyColor";

/**
 * Return the color stored under the color key of an <code>Edge</code>, or the default path color if none is stored.
 * <br>The color should be placed under this key <code>%ecolor%</code>.
 * <br>This key name can be reset by the method <code>setKeyNameEdgeColor(String)</code>.
 *
 * @param _edge Edge The edge drawn.
 *
 * @see com.ibm.graph.draw.Draw2EdgeLineKeyColor.setKeyNameEdgeColor
 */
private Color _getEdgeColor(final Edge _edge) {
	// ########################################
	// SET THE DEFAULT COLOR.
	// ########################################
	Color	colorReturn	= this.colorPath;
			
	// ########################################
	// DOES THE EDGE HAVE THE ATTRIBUTE (a KEY/VALUE pair)?
	// ########################################
	if (_edge.systemdict.containsKey(_getKeyNameEdgeColor())) {
		// ########################################
		// TRY TO CAST THE EDGE VALUE INTO COLOR VALUE.
		// ########################################
		try {
			// ########################################
			// RETRIEVE AND CAST THE COLOR VALUE STORED IN THE EDGE.
			// ########################################
			colorReturn = (Color) _edge.systemdict.get(_getKeyNameEdgeColor());
		} catch (ClassCastException _e) {
			// ########################################
			// NOT A COLOR; KEEP THE DEFAULT COLOR.
			// ########################################
		}
	}
	
	// A value under the key that is not a Color leaves the path color in place.
	return colorReturn;
}
/**
 * Return the full key name used to specify the color for the <code>Edge</code> drawing.
 */
private String _getKeyNameEdgeColor() {
	// ########################################
	// HAS THE INSTANCE OF THIS CLASS OVERRIDDEN THIS KEY NAME?
	// ########################################
	if (_strKeyNameEdgeColor != null) {
		// ########################################
		// RETURN THE INSTANCE'S VALUE.
		// ########################################
		return _strKeyNameEdgeColor;
	} else {
		// ########################################
		// RETURN THE GLOBAL DEFAULT VALUE.
		// ########################################
		return _$strKeyNameEdgeColorDefault;
	}
}
protected void drawEdge(Edge _edge, Graphics _g) {
	drawEdge(null, _edge, _g);
}
protected void drawEdge(Net _net, Edge _edge, Graphics _g) {
	// The color is stored as this drawer's path color while delegating, because the superclass
	// draws with that path color, and is put back afterwards so that an edge without a color
	// gets the default drawing. The net-aware lookup lets one edge have a different color in
	// each Net; without a Net the edge's own attribute is used.
	Color colorDefault = this.colorPath;
	super.setColorPath(getEdgeColor(_net, _edge));
	super.drawEdge(_net, _edge, _g);
	super.setColorPath(colorDefault);
}
/**
 * Return the specified color for the given <code>Edge</code>, using its attributes; if no color is specified then the default color is used.
 * <br>The color should be placed under this key <code>%ecolor%</code> in the <code>systemdict</code> of the <code>Edge</code>, or in the <code>Net</code>-specific <code>Dict</code> stored under the <code>Net</code> in that <code>systemdict</code>.
 * <br>This key name can be reset by the method <code>setKeyNameEdgeColor(String)</code>.
 *
 * @param _net Net In regards to this <code>Net</code> return this <code>Edge</code> attribute.
 * @param _edge Edge The edge drawn.
 *
 * @see com.ibm.graph.draw.Draw2EdgeLineKeyColor.setKeyNameEdgeColor
 */
protected Color getEdgeColor(final Net _net, final Edge _edge) {
	Color	color	= this.colorPath;
	
	// A null edge yields the current path color.
	if (_edge == null) {
		// ########################################
		// KEEP THE DEFAULT COLOR.
		// ########################################
	} else if (_net == null) {
		// ########################################
		// RETRIEVE ATTRIBUTE FROM EDGE.
		// ########################################
		color = _getEdgeColor(_edge);
	} else if (_edge.systemdict.containsKey(_net)) {
		// ########################################
		// TRY TO CAST THE EDGE VALUE INTO COLOR VALUE.
		// ########################################
		try {
			// ########################################
			// RETRIEVE AND CAST THE COLOR VALUE STORED IN THE EDGE.
			// ########################################
			Dict	dictNetSpec;
			
			// The value under the Net key must be a Dict. Anything else throws ClassCastException
			// and falls back to the edge-level color.
			dictNetSpec	= (Dict) _edge.systemdict.get(_net);
			
			// A color in the net-specific Dict wins over one stored directly on the edge. If that
			// entry is not a Color, the edge-level color is used.
			if (dictNetSpec.containsKey(_getKeyNameEdgeColor())) {
				color = (Color) dictNetSpec.get(_getKeyNameEdgeColor());
			} else {
				color = _getEdgeColor(_edge);
			}
		} catch (ClassCastException _e) {
			// ########################################
			// FALL BACK TO THE ATTRIBUTE OF THE EDGE.
			// ########################################
			color = _getEdgeColor(_edge);
		}
	} else {
		// ########################################
		// RETRIEVE ATTRIBUTE FROM EDGE.
		// ########################################
		color = _getEdgeColor(_edge);
	}
	
	return color;
}
/**
 * Get the key name that identifies the property used in determining the edge's color.
 * 
 * @return String The key for the property.
 */
public String getKeyNameEdgeColor() {
	// ########################################
	// PROVIDE SYNTACTIC WRAPPER TO ENCAPSULATE RESPONSIBILITY.
	// ########################################
	return _getKeyNameEdgeColor();
}
/**
 * Get the default key name that identifies the property used in determining the edge's color.
 * 
 * @return String The default key for the property.
 */
public static String getKeyNameEdgeColorDefault() {
	// ########################################
	// RETURN THE VALUE.
	// ########################################
	return _$strKeyNameEdgeColorDefault;
}
/**
 * Set the key name that identifies the property used in determining the edge's color.
 * @param _strKeyName The key for the property.
 */
public void setKeyNameEdgeColor(String _strKeyName) {
	// ########################################
	// SET THE NEW value.
	// ########################################
	_strKeyNameEdgeColor = _strKeyName;
}
/**
 * Set the default key name that identifies the property used in determining the edge's color.
 * 
 * @param _strKeyName The default key for the property.
 */
public static void setKeyNameEdgeColorDefault(String _strKeyName) {
	// ########################################
	// SET THE NEW value.
	// ########################################
	_$strKeyNameEdgeColorDefault = _strKeyName;
}
}
