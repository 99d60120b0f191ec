import com.ibm.graph.Edge;
import com.ibm.graph.GraphObject;
import com.ibm.graph.Net;
import com.ibm.graph.Vertex;
import com.ibm.graph.awt.GraphCanvasDoubleBuffered;
import com.ibm.graph.draw.Draw2EdgeParabolaDirectedArrow;
import com.ibm.graph.draw.Draw3VertexCircleText;
import com.ibm.graph.draw.DrawNetEdgesThenVertices;
import com.ibm.graph.layout.LayoutGlow;
import com.ibm.graph.layout.LayoutGlowCostFunction;
import com.ibm.graph.swing.JGraphCanvas;

import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Builds a small net, lays it out and shows it twice in one window: in a Swing JGraphCanvas
 * (left) and in an AWT GraphCanvasDoubleBuffered (right). A click on a vertex prints its name.
 *
 * Run after the build: java -cp target/classes example/GraphExample.java
 */
public class GraphExample {
  /**
   * Builds the net and lays it out on this thread; only the windows are built on the event
   * dispatch thread.
   */
  public static void main(String[] args) {
    Net net = new Net();
    String[] names = {"root", "left", "right", "leaf"};
    Vertex[] v = new Vertex[names.length];
    for (int i = 0; i < names.length; i++) {
      v[i] = new Vertex();
      v[i].setName(names[i]);
      v[i].setDrawable(new Draw3VertexCircleText());
      net.add(v[i]);
    }
    int[][] links = {{0, 1}, {0, 2}, {1, 3}, {2, 3}};
    for (int[] link : links) {
      Edge e = new Edge(v[link[0]], v[link[1]], true);
      e.setDrawable(new Draw2EdgeParabolaDirectedArrow(10));
      net.add(e);
    }
    // Gives the vertices their locations. This must come before any canvas is built, since
    // validate() and drawing read those locations.
    new LayoutGlow(new LayoutGlowCostFunction()).layout(net);

    SwingUtilities.invokeLater(() -> {
      GraphCanvasDoubleBuffered awtCanvas = new GraphCanvasDoubleBuffered(net);
      awtCanvas.validate(); // brings the net into view and sizes the canvas
      awtCanvas.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          // findGraphObject may give an edge or null; report() prints only for vertices.
          report("AWT", DrawNetEdgesThenVertices.findGraphObject(net, e.getX(), e.getY()));
        }
      });
      JGraphCanvas swingCanvas = new JGraphCanvas(net);
      // The AWT canvas has its size only after validate(), so the Swing canvas is sized after it.
      swingCanvas.setPreferredSize(awtCanvas.getSize());
      swingCanvas.addGraphCanvasEventMouseClickedListener(e -> report("Swing", e.getGraphObject()));

      JFrame frame = new JFrame("GraphExample");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // One row, two cells: the first component added goes left, the second right.
      frame.getContentPane().setLayout(new GridLayout(1, 2));
      frame.getContentPane().add(swingCanvas);
      frame.getContentPane().add(awtCanvas);
      frame.pack();
      frame.setVisible(true);
    });
  }

  /**
   * A null gobj fails instanceof, so a click on nothing prints nothing.
   */
  static void report(String strCanvas, GraphObject gobj) {
    if (gobj instanceof Vertex)
      System.out.println(strCanvas + " click on vertex " + gobj.getName());
  }
}
