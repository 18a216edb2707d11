import java.awt.Event;
import java.awt.Frame;

class SimpleDataViewer extends Frame{

  ViewerParameters tpt;
  DataGraph grf;
  int n;

  SimpleDataViewer(String s, int n){

    super(s);
    this.n = n;
  }

  public void init(){

    tpt = new ViewerParameters();
    grf = new DataGraph(tpt, n);

    add("Center", grf);

  }

  public void show(){

    // The caller sets tpt between init() and show(), so the size is taken here.
    resize(tpt.frameWidth, tpt.frameWidth*3/4);

    super.show();
  }

  // ------------------------------------------------------------------------
  // Event handling
  // ------------------------------------------------------------------------

  public boolean handleEvent(Event e){

    switch(e.id){

      // Closing the viewer only hides it; the main window goes on.
      case Event.WINDOW_DESTROY: hide(); return true;

    }

    return(super.handleEvent(e));
  }

}
