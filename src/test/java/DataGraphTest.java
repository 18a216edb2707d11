/*
 * Paints a DataGraph into an image and reads back pixel colours, so the tests run without a
 * window. grafic builds the graph, pintar paints it, and each test checks pixels at positions
 * worked out from the scale.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

// Drawing rules of the viewer's plot area, painted into an image of 300x200 pixels, whose plot
// area runs from (60, 150) at the origin to (280, 30).
public class DataGraphTest{

  /**
   * Arrays come in pairs, x then y for each set. Set k gets colour k+1, so the first set is red
   * and the second blue, and each point is a filled circle.
   */
  static DataGraph grafic(double[][] punts){

    DataGraph grf = new DataGraph(new ViewerParameters(), punts.length/2);
    grf.tpt.tickSeparation1 = 20;
    grf.tpt.tickSeparation2 = 40;
    for(int k=0; k<punts.length/2; k++){
      grf.cjt[k].initializeColor(k+1);
      grf.cjt[k].initializeCoordinates(punts[2*k], punts[2*k+1]);
      grf.cjt[k].pointType = 2;
    }
    grf.resize(300, 200);
    return grf;
  }

  static BufferedImage pintar(DataGraph grf){

    BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    // The white pixels that the tests expect come from this fill.
    img.getGraphics().fillRect(0, 0, 300, 200);
    grf.paint(img.getGraphics());
    return img;
  }

  @Test
  public void setsShareOneScaleAndTicksFollowTheirSpacing(){

    // Together the sets span x from 0 to 10 and y from 1 to 9, so the point (10, 2) lands at (280,
    // 150 - 15).
    BufferedImage img = pintar(grafic(new double[][]{{0, 10}, {1, 2}, {0, 10}, {5, 9}}));

    assertEquals(Color.red.getRGB(), img.getRGB(60, 150));
    assertEquals(Color.red.getRGB(), img.getRGB(280, 135));
    assertEquals(Color.blue.getRGB(), img.getRGB(60, 90));
    assertEquals(Color.blue.getRGB(), img.getRGB(280, 30));

    assertEquals(Color.black.getRGB(), img.getRGB(100, 155));
    assertEquals(Color.white.getRGB(), img.getRGB(80, 155));
    assertEquals(Color.black.getRGB(), img.getRGB(80, 152));
    assertEquals(Color.black.getRGB(), img.getRGB(55, 70));
    assertEquals(Color.white.getRGB(), img.getRGB(55, 90));
  }

  @Test
  public void aSingleValueIsDrawnInTheMiddle(){

    // A single point widens each range by one unit on each side, so it maps to (60 + 110, 150 -
    // 60).
    BufferedImage img = pintar(grafic(new double[][]{{0}, {0.4}}));

    assertEquals(Color.red.getRGB(), img.getRGB(170, 90));
  }

}
