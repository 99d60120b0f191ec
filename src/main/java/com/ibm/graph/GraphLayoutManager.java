package com.ibm.graph;

/**
 * Places the vertices of a net.
 */
public interface GraphLayoutManager {
    /**
     * Meant to run before drawing, as in GraphExample, so that vertices have locations.
     */
    public void layout (Net net);
}
