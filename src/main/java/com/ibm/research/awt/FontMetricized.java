package com.ibm.research.awt;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A <i>Font</i> that carries its own metrics. The metrics come from an image's graphics, so they
 * are available headless.
 */

public class FontMetricized
		extends Font
{

public FontMetrics metrics;

public int height;

public int descent;

public FontMetricized(String strName, int iStyle, int iSize)
{
	super(strName, iStyle, iSize);
	// A one-pixel image supplies graphics without any screen; it is disposed as soon as the
	// metrics are taken, and height and descent are cached from them.
	Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
	metrics = g.getFontMetrics(this);
	g.dispose();
	height = metrics.getHeight();
	descent = metrics.getDescent();
} // end FontMetricized()

} // end class FontMetricized
