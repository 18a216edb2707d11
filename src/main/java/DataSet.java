import java.awt.Color;

// One set of points drawn by a DataGraph.
class DataSet{

  static Color[] colors = {Color.black, Color.red, Color.blue, Color.magenta};

  double[] x, y;
  Color color = Color.black;
  // 2 draws each point as a filled circle, any other value as a single pixel.
  int pointType = 1;

  public void initializeColor(int i){

    color = colors[i % colors.length];
  }

  public void initializeCoordinates(double[] x, double[] y){

    this.x = x;
    this.y = y;
  }

}
