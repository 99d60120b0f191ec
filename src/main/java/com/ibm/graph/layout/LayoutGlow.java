package com.ibm.graph.layout;

import com.ibm.graph.Edge;
import com.ibm.graph.GraphLayoutManager;
import com.ibm.graph.Net;
import com.ibm.graph.NotDrawableException;
import com.ibm.graph.Vertex;
import com.ibm.graph.VertexMissingException;
import com.ibm.research.util.Coords;
import com.ibm.research.util.KeyMissingException;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

public class LayoutGlow implements GraphLayoutManager {
	private static final int GRID = 50;
	
private LayoutGlowCostFunction costf;
private int infinity;
private int iXCenter = 0, iYCenter = 0;

private int iDebug = 0;	
private String strClassName = "LayoutGlow";
private  int iVerbose=0;

public LayoutGlow(LayoutGlowCostFunction cf){
	this(cf, 0, 0);
}

public LayoutGlow(LayoutGlowCostFunction cf, int xc, int yc) {
	super();
	costf = cf;
	// A tenth of the largest int, so the cost sums compared with it have room to grow without
	// overflowing.
	infinity = Integer.MAX_VALUE/10;
	iXCenter = xc;
	iYCenter = yc;
	}

private void _out(String strMethod, String strII, String strMsg) {
	System.out.println("[" 
		+ strClassName + "." 
		+ strMethod + "("
		+ strII + ")]"
		+ strMsg
	);
}
private String _placeNodeMethod(Net net, Vertex v, Coords c) {
	return "[" 
		+ strClassName + ".placeNode(" 
		+ "Net" + "," 
		+ v + "," 
		+ c + ")]";


}

private Coords biggestSlot(Net net, Vertex v)
/*
 * Returns center of a big piece
 */
{
	if (iDebug > 0) System.out.println("[Layout.biggestSlot(*," + v +")]");
	Enumeration e = sortedPlacedNeighborNodes(net, v);
	Vertex vFirst, vPrev, vNext;
	// The neighbor list is treated as a ring: consecutive pairs are compared in the loop and the
	// last-to-first pair after it, so the widest angular gap between placed neighbors is found.
	vFirst = vPrev = vNext = (Vertex)e.nextElement();
	double dMinCos = 1.0;
	// Starts at v's own position, which is returned unchanged when every pair yields NaN or a
	// cosine of 1.0.
	Coords cBest = coords(v);
	Coords cvCenter = coords(v);
	while(e.hasMoreElements())
	{
		vNext = (Vertex)e.nextElement();
		Coords cvPrev = coords(vPrev).minus(cvCenter);
		Coords cvNext = coords(vNext).minus(cvCenter);
		
		// The cosine of the angle between two neighbor directions; a smaller value means a wider
		// gap, so with dMinCos starting at 1.0 any gap under zero degrees can win. A neighbor at
		// the same position as v gives magnitude 0 and a NaN cosine, which never wins.
		double dCos = cvPrev.dot(cvNext) 
					/ (cvPrev.magnitude()*cvNext.magnitude());

		if (dCos < dMinCos)
		{
			dMinCos = dCos;
			cBest = Coords.bisection
				 (
					cvCenter,
					coords(vPrev), 
					coords(vNext)
				 );
		}
		vPrev = vNext;
	}
	Coords cvPrev = coords(vPrev).minus(cvCenter);
	Coords cvNext = coords(vFirst).minus(cvCenter);
	double dCos = cvPrev.dot(cvNext) 
				/ (cvPrev.magnitude()*cvNext.magnitude());
	// The wrap-around pair is returned at once when it is widest, because cBest holds only the
	// best pair seen inside the loop.
	if (dCos < dMinCos)
	{
		Coords c = Coords.bisection(
			cvCenter,			coords(vPrev), 			coords(vFirst)		 );
		if (iDebug > 1) System.out.println("[Layout.biggestSlot()] "+ c);
		return c;
	}
	if (iDebug > 0) System.out.println("[Layout.biggestSlot()] "+ cBest);
	return cBest;

	}


private Coords coords(Vertex v)
/**
 * Get X,Y coordinates from the system dictionary.
 */
{	Coords cc = null;
	try {
		int x = v.systemdict.getInteger("x");
		int y = v.systemdict.getInteger("y");
		cc = new Coords(x, y);
		}
	catch(KeyMissingException e) {
		System.out.println("[" + strClassName +".coords()] Key x or y missing.");
		cc = new Coords(0,0);
		}
	return cc;
	}


private Coords findSlot(Net net, Vertex v1, Vertex v2)
/*
 * Finds a slot for Vertex v1 on the periphery of Vertex v2
 */
{
	if (iDebug > 0) System.out.println(
		"[" 
		+ strClassName +"."
		+ "findSlot("
		+ "*" + ","
		+ v1 + ","
		+ v2 + ")]"
		);
	int x = 0, y = 0;
	try {
		int x2, y2;
		try {
			x2 = v2.systemdict.getInteger("x");
			y2 = v2.systemdict.getInteger("y");
			
			/*
			 * Leave room for the largest label on the edges between v1 and v2
			 */
			int iLabelWidth = 0;
			int iLabelHeight = 0;
			Enumeration e = net.enumerateEdges(v1, v2);
			while (e.hasMoreElements())
			{
				Edge ee = (Edge)e.nextElement();
				Dimension dEdgeLabelSize = null;

				try {
					dEdgeLabelSize = ee.getLabelSize(net);
				}
				catch(NotDrawableException ex){
					}
					
				iLabelWidth = Math.max(iLabelWidth, (dEdgeLabelSize != null ? dEdgeLabelSize.width : 0));
				iLabelHeight = Math.max(iLabelHeight, (dEdgeLabelSize != null ? dEdgeLabelSize.height : 0));
				}
			
			// The slot distance is one grid step plus the largest edge label, so a 30-pixel-wide
			// label gives an offset of 80 along x.
			int iWidth  = GRID + iLabelWidth;
			int iHeight = GRID + iLabelHeight;

			if (iDebug > 1) 
				System.out.println("\tx = "+x2+"\ty = "+y2+"\tw = "+iWidth+"\th = "+iHeight);

			// Right, left, below and above are tried in that fixed order, and the first one whose
			// cost is under infinity wins.
			if (costf.cost(net,v1,x2+iWidth, y2) < infinity) {
				x = x2+iWidth;
				y = y2;
				}
				
			else if (costf.cost(net, v1, x2-iWidth, y2) < infinity) {
				x = x2-iWidth;
				y = y2;
				}
				
			else if (costf.cost(net, v1, x2, y2+iHeight) < infinity) {
				x = x2;
				y = y2+iHeight;
				}
				
			else if (costf.cost(net, v1, x2, y2-iHeight) < infinity) {
				x = x2;
				y = y2-iHeight;
				}
				
			else {
				// When all four side slots are blocked, the vertex goes into the widest gap between
				// the placed neighbors of v2.
				return biggestSlot(net, v2);
			}
		}
		catch(KeyMissingException ex) {
			System.out.println(
				"["
				+ strClassName + "."
				+ "findSlot()] Key missing exception."
				);
			}
		}
	catch(VertexMissingException e) {
		System.out.println(
			"["
			+ strClassName + "."
			+ "findSlot()] Vertex missing exception."
			);
		}
	if (iDebug > 0) System.out.println(
		"["
		+ strClassName + "."
		+ "findSlot()]" 
		+ " ("+x+","+y+")");
	// If v2 lacks coordinates or a vertex is missing, the result stays at (0,0).
	return new Coords(x, y);
	}


/**
 * A vertex with no placed key counts as unplaced.
 */
private boolean isPlaced(Vertex v) {
	try {
		/*
		 * When a possibly valid placed attribute is found,
		 * return it. Otherwise, return false always.
		 */
		return v.systemdict.getBoolean("!!placed");
		} 
	catch (KeyMissingException e) {
		/*
		 * Swallow exception. No placed attribute yet.
		 */
		}
	return false;
	}


public void layout(Net g)
/**
 * Lays out subcomponents one after another.
 * The first vertex (whichever it is) will be placed at the center.
 */
{
	if (iVerbose > 0) System.out.println("[LayoutGlow.layout(" + g + ")]{");
	/* 
	 * Mark all as unplaced
	 */
	for (Enumeration e = g.enumerateVertices(); e.hasMoreElements();)
	{
		Vertex v = (Vertex)e.nextElement();
		v.systemdict.def("!!placed", false);
	}
	for (Enumeration e = g.enumerateEdges(); e.hasMoreElements();)
	{
		Edge ee = (Edge)e.nextElement();
		ee.systemdict.def("!!placed", false);
	}
	/*
	 * Place all vertices one after another. The placement algorithm
	 * is governed by the cost method. We need to pick one vertex to 
	 * be the reference vertex that is used when distances are computed.
	 * Here we choose the first vertex (whichever it is).
	 */
	boolean bFirst = true;
	for (Enumeration e = g.enumerateVertices(); e.hasMoreElements();)
	{
		Vertex v = (Vertex)e.nextElement();
		placeNode(g, v, bFirst);
		bFirst = false;
	}
	if (iVerbose > 0) System.out.println("[LayoutGlow.layout(" + g + ")]}");
	}



private Coords newComponentCoords(Net net) {
	/*
	 * Based on the bounds of the net, determine where we should put a new component
	 */
	if (iDebug > 0) System.out.println(
		"[" 
		+ strClassName +".newComponentCoords()]" 
		);
	try{
		int iXMin = net.getBounds().x, 
			iXMax = net.getBounds().x + net.getBounds().width,
			iWidth = net.getBounds().width,
			iYMin = net.getBounds().y,
			iYMax = net.getBounds().y + net.getBounds().height;
		if (iDebug > 1) 
			System.out.println(
				   "\tminX = " + iXMin
				 + "\tmaxX = " + iXMax
				 + "\twidth = " + iWidth); 


		// Both branches return the same point: one third of the current width to the right of the
		// bounds, vertically centered. A net 300 wide spanning x 0..300 and y 0..100 gives
		// (400,50).
		if (iXMax > -iXMin) {
			return new Coords(iXMax + iWidth/3, (iYMin+iYMax)/2);
		} else {
			return new Coords(iXMax + iWidth/3, (iYMin+iYMax)/2);
		}			
	}
	catch (NotDrawableException e) {
		// With nothing drawable yet, a new component starts at the configured center.
		return new Coords(iXCenter,iYCenter);
	}	
}


/**
 * Despite the name, this returns true when at least one vertex is placed.
 */
private boolean noPlacedVertices(Net g) 
{
	boolean b = false;
	for (Enumeration e = g.enumerateVertices(); e.hasMoreElements();)
	{
		Vertex v = (Vertex)e.nextElement();
		try {
			if (v.systemdict.getBoolean("!!placed") == true)
			{
				b = true;
				break;
			}
		}
		catch(KeyMissingException ex) {
			continue;
		}
	}
	return b;
}



private void placeNode(Net g, Vertex v, Coords cNew)
/**
 * Place the specified node at the coordinates specified.
 * Shift the existing vertices so that the new one does not overlap them.
 */
{
	if (iVerbose > 0) System.out.println(_placeNodeMethod(g,v,cNew) +"{");
	if (isPlaced(v)) {
		if (iVerbose > 0) System.out.println(_placeNodeMethod(g,v,cNew) +"}");
		return;
	}
	// else place the node
	if (iVerbose > 0) System.out.println("\tbefore try block");
	try {
		int x = cNew.x();
		int y = cNew.y();
		int w = v.getSize(g).width;
		int h = v.getSize(g).height;
		int dL = 0, dR = 0, dH = 0, dV = 0;
		int dMin = GRID;
		/*
		 * Adjust shifts so the new position will not overlap with
		 * any others.
		 */
		/*
		 * Adjust shifts so that they will move components away
		 * from the new vertex as small as possible
		 */
		
		if (iVerbose > 0) System.out.println("\tbefore enumeration 1");
		for (Enumeration e = placedNodes(g); e.hasMoreElements();)
		{
			Vertex vv = (Vertex)e.nextElement();
			try {
				int xx = vv.systemdict.getInteger("x");
				int yy = vv.systemdict.getInteger("y");
				int ww = vv.getSize().width;
				int hh = vv.getSize().height;
				
				int dLi=0, dRi=0, dHi=0, dVi=0;
				
				// A placed vertex at exactly the new position is nudged one unit diagonally at
				// random, so the side tests below always pick a direction.
				if ((xx == x) && (yy ==y)) {
					if (Math.random() < 0.5)
						xx--;
					else
						xx++;
					if (Math.random() < 0.5)
						yy--;
					else
						yy++;
					}
					
				// dLi and dRi are the extra push needed to keep a gap of at least dMin between box
				// edges; the shifts already gathered in dL and dR are counted so the total is not
				// overstated.
				if (xx < x) 
					dLi = Math.max(0, xx + ww/2 - dL -(x - w/2 - dMin));
				else if (xx > x) 
					dRi = Math.max(0, x + w/2 + dMin -(xx - ww/2 + dR));
				else {
					dLi = infinity;
					dRi = infinity;
					}
				if (yy < y) 
					dHi = Math.max(0, yy + hh/2 - dH -(y - h/2 - dMin));
				else if (yy > y) 
					dVi = Math.max(0, y + h/2 + dMin -(yy - hh/2 + dV));
				else {
					dHi = infinity;
					dVi = infinity;
					}
				int i = 0, p=0, m=0;
				i = Math.min(Math.max(dLi, dRi), Math.max(dHi, dVi)); 
				p = Math.max(dLi, dRi);
				m = Math.max(dHi, dVi);
				// Each overlapping vertex adds to only one axis, whichever needs the smaller push,
				// so the layout is spread along the cheaper direction.
				if (i != 0) {
					if (p < m ) {
						dL += dLi;
						dR += dRi;
						}
					else {
						dH += dHi;
						dV += dVi;
						}
					}

				}
			catch(KeyMissingException ex) {
				if (iDebug > 0) System.out.println(_placeNodeMethod(g,v,cNew) + " Key x or y missing from vertex"+vv);
				continue;
				}
			}
		/*
		 * Shift everybody
		 */
		if (iVerbose > 0) System.out.println("\tbefore enumeration 2");
		for (Enumeration e = placedNodes(g); e.hasMoreElements();)
		{
			Vertex vv = (Vertex)e.nextElement();
			x = vv.systemdict.getInteger("x");
			y = vv.systemdict.getInteger("y");
			// Each vertex is moved away from the new position on each axis separately. The vertical
			// calls reread x from the stored value, so they keep the horizontal shift.
			if (x < (cNew.x())) placeNode(vv, x - dL, y);
			if (x > (cNew.x())) placeNode(vv, x + dR, y);
			if (y < (cNew.y())) placeNode(vv, vv.systemdict.getInteger("x"), y - dH);
			if (y > (cNew.y())) placeNode(vv, vv.systemdict.getInteger("x"), y + dV);
		}
		// The new vertex is stored only after the others have been shifted, so it is excluded from
		// both placedNodes passes.
		placeNode(v, cNew);
		}
	catch(KeyMissingException ex) {
		System.out.println(_placeNodeMethod(g,v,cNew) + " Key missing exception.");
		}
	catch(NotDrawableException ex) {
		System.out.println(_placeNodeMethod(g,v,cNew)+" Not drawable exception:" + ex.getMessage());
		}
	if (iVerbose > 0) System.out.println(_placeNodeMethod(g,v,cNew) +"}");
}


private void placeNode(Net g, Vertex v, boolean bFirst)
/**
 * Place the vertex among the already placed vertices according to the specified cost function
 */
{
	if (iVerbose > 0) System.out.println(
		"["
		+ strClassName +".placeNode("
		+ g.getName() + ","
		+ v + ","
		+ bFirst + ")]{"
		);
	/*
	 * If the vertex has already been placed, then do nothing.
	 */
	if (isPlaced(v) == true) return;

	if (iDebug > 1) System.out.println(v.systemdict);
	/*
	 * Check first for no-neighbors which is easy to test simply.
	 * Classify the degree by how many placed neighboring nodes.
	 * Use the enumeration later.
	 */
	try {
		// The first vertex in enumeration order is fixed at the center; each later vertex is
		// placed relative to the neighbors already placed.
		if (bFirst) {
			placeNode(v, iXCenter, iYCenter);
			} 
		else {
			int iPlacedDegree = placedDegree(g, v);
			Enumeration e = placedNeighborNodes(g, v);
			if (iPlacedDegree == 0) {
				placeNode(g, v, newComponentCoords(g));
				}
			else if (iPlacedDegree == 1) {
				/*
				 * Compute the coordinates on the peripheral of the single neighbor
				 * that are most likely to keep the new edge clear of intervening boxes.
				 */
				Vertex v2 = (Vertex)e.nextElement();
				Coords cNew = findSlot(g, v, v2);
				placeNode(g, v, cNew);
				}
			else if (iPlacedDegree == 2) {
				/*
				 * Find the middle of the line and try to place the new vertex here
				 */
				Coords cc1 = coords((Vertex)e.nextElement());
				Coords cc2 = coords((Vertex)e.nextElement());
				Coords cNew = Coords.midpoint(cc1, cc2);
				if (costf.cost(g, v, cNew) < infinity) {
					placeNode(g, v, cNew);
					}
				else { 
					/*
					 * Compute a vector perpendicular to the line between
					 * the two points
					 */
					Coords cv = cc1.minus(cc2).rotate90();
					/*
					 * Scale the vector to the default edge length.
					 */
					cv = cv.normalize(GRID);
					/*
					 * Search for the shortest displacement which has a low cost.
					 */
					for (int k=1;; k++) {
						if (costf.cost(g, v, cNew.plus(cv.scale(k))) < infinity) {
							cNew = cNew.plus(cv.scale(k));
							break;
							}
						if (costf.cost(g, v, cNew.minus(cv.scale(k))) < infinity) {
							cNew = cNew.minus(cv.scale(k));
							break;
							}
						}
					placeNode(g, v, cNew);
					}
				}
			else { // iPlacedDegree > 2
				int sumx=0, sumy=0;
				while (e.hasMoreElements()) {
					Vertex v2 = (Vertex)e.nextElement();
					if (iDebug > 1) System.out.println("..." + v2);
					try {
						sumx += v2.systemdict.getInteger("x");
						sumy += v2.systemdict.getInteger("y");
						}
					catch(KeyMissingException ex) {
						System.out.println("["+strClassName+".placeNode()] Key x or y missing from vertex " + v2);
						}
					}
				/* 
				 * Use the average of the x and y's
				 */
				Coords cc = new Coords(sumx/iPlacedDegree, sumy/iPlacedDegree);
				if (costf.cost(g, v, cc) < infinity) {
					placeNode(g, v, cc);
					}
				else {
					// Grid steps grow outward in the order down, up, right, left until a free
					// point is found, with no upper bound.
					for(int i=1; ; i++) {
						Coords cdx = new Coords(GRID*i, 0);
						Coords cdy = new Coords(0, GRID*i);
						if (costf.cost(g, v, cc.plus(cdy)) < infinity) {
							placeNode(g, v, cc.plus(cdy));
							break;
							}
						if (costf.cost(g, v, cc.minus(cdy)) < infinity) {
							placeNode(g, v, cc.minus(cdy));
							break;
							}
						if (costf.cost(g, v, cc.plus(cdx)) < infinity) {
							placeNode(g, v, cc.plus(cdx));
							break;
							}
						if (costf.cost(g, v, cc.minus(cdx)) < infinity) {
							placeNode(g, v, cc.minus(cdx));
							break;
							}
						}
					}
				}
			}
		}
	catch(VertexMissingException ex) {
		System.out.println("["+strClassName+".placeNode()] Vertex missing exception.");
		}
	if (iVerbose > 0) System.out.println(
		"["
		+ strClassName + ".placeNode("
		+ "*"+ ","
		+ v
		+ "," + bFirst + ")] ...done."
		);
}


private void placeNode(Vertex v, int x, int y)
/**
 * Place the specified node at the coordinates specified
 */
{
	if (iDebug > 0) System.out.println(
		"["
		+ strClassName + ".placeNode("
		+ v
		+ "," + x
		+ "," + y
		+ ")]"
		);
	v.systemdict.def("x", x);
	v.systemdict.def("y", y);

	// The vertex is marked placed before its edges are checked, so an edge joining two placed
	// vertices is marked placed as soon as its second end is placed.
	v.systemdict.def("!!placed", true);
	for (Enumeration e = v.enumerateEdges(); e.hasMoreElements();)
	{
		Edge ee = (Edge)e.nextElement();
		try{
			// Only edges that already carry a placed key are updated, so edges not reset by layout
			// stay unmarked.
			if (ee.getOtherVertex(v).systemdict.getBoolean("!!placed") 
				&& ee.systemdict.containsKey("!!placed")) ee.systemdict.def("!!placed", true);
				}
		catch(VertexMissingException ex) {
			}
		catch(KeyMissingException ex) {
			}
	}
	
}


private void placeNode(Vertex vv, Coords cv)
/**
 * Place the specified node at the coordinates specified.
 */
{
	placeNode(vv, cv.x(), cv.y());
	}


private int placedDegree(Net g, Vertex v)
{
	if (iDebug > 0) System.out.println("["+strClassName+".placedDegree("+"*"+","+v+")]");
	/*
	 * Count all the neighbors that are already placed
	 */
	int iDegree = 0;
	for (Enumeration e = v.enumerateNeighbors(g); e.hasMoreElements();)
	{
		Vertex vn = (Vertex)e.nextElement();
		try{
			if (vn.systemdict.getBoolean("!!placed")) {
				iDegree++;
				}
		}
		catch(KeyMissingException ex) {
			continue; // Not marked yet.
			}
	}
	if (iDebug > 0) System.out.println(
			"["+strClassName+".placedDegree("+"*"+","+v+")]"
			+ " degree = " + iDegree
			);
	return iDegree;
}

private Enumeration placedNeighborNodes(Net g, Vertex v)
/*
 * Return an enumeration of the neighboring vertices that are already placed.
 */
{
	if (iDebug > 0)System.out.println("["+strClassName+".placedNeighborNodes("+"*"+","+v+")]");
	Vector vResult = new Vector();
	for (Enumeration en = v.enumerateNeighbors(g); en.hasMoreElements();)
	{
		Vertex vn = (Vertex)en.nextElement();
		try{
			if (vn.systemdict.getBoolean("!!placed")) {
				vResult.addElement(vn);
				}
			} 
		catch(KeyMissingException ex) {
			}
		}
	if (iDebug > 0)System.out.println("["+strClassName+".placedNeighborNodes("+"*"+","+v+")] ...done.");
	return vResult.elements();
	}


private Enumeration placedNodes(Net g) {
	if (iDebug > 0) System.out.println("["+strClassName+".placedNodes("+"*"+")]");
	Vector vResult = new Vector();
	for (Enumeration en = g.enumerateVertices(); en.hasMoreElements();)
	{
		Vertex vn = (Vertex)en.nextElement();
		try{
			if (vn.systemdict.getBoolean("!!placed")) {
				vResult.addElement(vn);
				}
			}
		catch(KeyMissingException ex) {
			}
		}
	return vResult.elements();
	}


public void setCenter(int x, int y) {
	iXCenter = x;
	iYCenter = y;
	}


private Enumeration sortedPlacedNeighborNodes(Net net, Vertex vCenter)
{
	if (iDebug > 0) System.out.println(
		"["
		+ strClassName +"."
		+ "sortedPlacedNeighborNodes("
		+ "*" + ","
		+ vCenter + ")]"
		);
	Vector vertices = new Vector();
	try{
		/*
		 * vCenter must be placed in order to obtain the perimeter nodes in sorted order
		 */
		if (isPlaced(vCenter) == false) return vertices.elements();
		
		/*
		 * Split the neighbors into upper and lower groups on the basis of their relationship to vCenter
		 */
		Vector upper = new Vector();
		Vector lower = new Vector();
		
		for (Enumeration en = placedNeighborNodes(net, vCenter); en.hasMoreElements();)
		{
			Vertex vn = (Vertex)en.nextElement();
			int nx = vn.systemdict.getInteger("x");
			int ny = vn.systemdict.getInteger("y");
			int xx = vCenter.systemdict.getInteger("x");
			int yy = vCenter.systemdict.getInteger("y");
			
			// A neighbor with the same x as vCenter goes into upper if it lies at a larger y and
			// into lower otherwise, including when both coordinates coincide.
			if (nx == xx) {
				if (ny > yy) {
					upper.addElement(vn);
					}
				else { 
					lower.addElement(vn);
					}
				}
			else {
				// insert by slope, stopping before the first vertical neighbor
				double slope = ((double)(ny - yy))/(nx - xx);
				int i=0;
				if (nx > xx) {
					for (;i<upper.size();i++) {
						// A neighbor directly above or below vCenter ends the scan, so sloped
						// neighbors are always inserted ahead of vertical ones in the same group.
						if (((Vertex)upper.elementAt(i)).systemdict.getInteger("x") == xx) {
							break;
							}
						// slope2 is a double like slope, so slopes that differ by less than one
						// still sort in order.
						double slope2 = 
							(double)( ((Vertex)upper.elementAt(i)).systemdict.getInteger("y")
							- yy
							)
							/ ( ((Vertex)upper.elementAt(i)).systemdict.getInteger("x")
							-xx
							);
						if (slope2 >= slope) {
							break;
							}
						}
					upper.insertElementAt(vn, i);
					}
				else {
					for (;i<lower.size();i++) {
						if (((Vertex)lower.elementAt(i)).systemdict.getInteger("x") == xx) {
							break;
							}
						double slope2 = 
							(double)( ((Vertex)lower.elementAt(i)).systemdict.getInteger("y")
							- yy
							)
							/ ( ((Vertex)lower.elementAt(i)).systemdict.getInteger("x")
							-xx
							);
						if (slope2 >= slope) {
							break;
							}
						}
					lower.insertElementAt(vn, i);
					}
				}
			}
			/*
			 * Now combine the groups: upper first, then lower
			 */
			for (Enumeration i = upper.elements(); i.hasMoreElements();) 
			{
				vertices.addElement(i.nextElement());
				}
			for (Enumeration i = lower.elements(); i.hasMoreElements();) 
			{
				vertices.addElement(i.nextElement());
				}
		}
	catch(KeyMissingException ex) {
		System.out.println("["+strClassName+".sortedPlacedNeighborNodes()] Key missing exception.");
		}
	return vertices.elements();
	}
}
