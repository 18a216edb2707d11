import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

// Plot area of a SimpleDataViewer: axes with ticks, their labels and every set of points.
class DataGraph extends Canvas{

  String lx = "", ly = "";
  DataSet[] cjt;
  ViewerParameters tpt;

  // Space in pixels around the plot area for the tick values and the labels.
  int esquerra = 60, dreta = 20, dalt = 30, baix = 50;
  double xmin, xmax, ymin, ymax;

  DataGraph(ViewerParameters tpt, int n){

    int k;

    this.tpt = tpt;
    cjt = new DataSet[n];
    for(k=0; k<n; k++)cjt[k] = new DataSet();
  }

  // All the sets share one scale, taken from their points.
  public void calcularRangs(){

    int k, i;

    xmin = ymin = Double.MAX_VALUE;
    xmax = ymax = -Double.MAX_VALUE;

    for(k=0; k<cjt.length; k++){
      for(i=0; i<cjt[k].x.length; i++){
        xmin = Math.min(xmin, cjt[k].x[i]);
        xmax = Math.max(xmax, cjt[k].x[i]);
        ymin = Math.min(ymin, cjt[k].y[i]);
        ymax = Math.max(ymax, cjt[k].y[i]);
      }
    }

    // A single value gives no range to scale by, so one unit is put on each side.
    if(xmax <= xmin){
      xmin = xmin - 1.0;
      xmax = xmax + 1.0;
    }
    if(ymax <= ymin){
      ymin = ymin - 1.0;
      ymax = ymax + 1.0;
    }
  }

  public int pixelX(double x){

    Dimension d = size();

    return esquerra + (int)Math.round((x - xmin)/(xmax - xmin)*(d.width - esquerra - dreta));
  }

  public int pixelY(double y){

    Dimension d = size();

    return d.height - baix - (int)Math.round((y - ymin)/(ymax - ymin)*(d.height - baix - dalt));
  }

  // Rounded to the decimals that tell apart two values one step apart.
  String valor(double v, double pas){

    double f = Math.pow(10.0, Math.max(0, 1 - (int)Math.floor(Math.log10(pas))));

    return Float.toString((float)(Math.round(v*f)/f));
  }

  public void paint(Graphics g){

    Dimension d = size();
    int x0 = esquerra, y0 = d.height - baix, x1 = d.width - dreta, y1 = dalt;
    int p, k, i, px, py;
    double ux, uy;
    String s;

    calcularRangs();

    // Data units per pixel along each axis, for the tick values.
    ux = (xmax - xmin)/(x1 - x0);
    uy = (ymax - ymin)/(y0 - y1);

    g.setColor(Color.black);
    g.drawLine(x0, y0, x1, y0);
    g.drawLine(x0, y0, x0, y1);

    for(p=0; x0+p <= x1; p += tpt.tickSeparation1)g.drawLine(x0+p, y0, x0+p, y0+3);
    for(p=0; y0-p >= y1; p += tpt.tickSeparation1)g.drawLine(x0, y0-p, x0-3, y0-p);

    for(p=0; x0+p <= x1; p += tpt.tickSeparation2){
      s = valor(xmin + p*ux, tpt.tickSeparation2*ux);
      g.drawLine(x0+p, y0, x0+p, y0+6);
      g.drawString(s, x0 + p - g.getFontMetrics().stringWidth(s)/2, y0+20);
    }
    for(p=0; y0-p >= y1; p += tpt.tickSeparation2){
      s = valor(ymin + p*uy, tpt.tickSeparation2*uy);
      g.drawLine(x0, y0-p, x0-6, y0-p);
      g.drawString(s, x0 - 8 - g.getFontMetrics().stringWidth(s), y0-p+4);
    }

    g.drawString(lx, (x0 + x1 - g.getFontMetrics().stringWidth(lx))/2, d.height-10);
    g.drawString(ly, 5, 15);

    for(k=0; k<cjt.length; k++){
      g.setColor(cjt[k].color);
      for(i=0; i<cjt[k].x.length; i++){
        px = pixelX(cjt[k].x[i]);
        py = pixelY(cjt[k].y[i]);
        if(cjt[k].pointType == 2)g.fillOval(px-2, py-2, 5, 5);
        else g.drawLine(px, py, px, py);
      }
    }
  }

}
