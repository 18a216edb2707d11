import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

// Started by Edos4Test in a JVM of its own: starts Edos4 and ends it by "Abandona" or by the
// close box, with a field focused as a user leaves it. Exits 3 if the program is still running.
class Edos4Tancar{

  public static void main(String[] s) throws Exception{

    Edos4.main(new String[0]);
    Edos4Gui gui = (Edos4Gui)Frame.getFrames()[0];
    gui.a1.requestFocus();
    Thread.sleep(1500);

    if(s[0].equals("Abandona"))Edos4Test.premer(gui.c3);
    else Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
           new WindowEvent(gui, WindowEvent.WINDOW_CLOSING));

    Thread.sleep(5000);
    System.exit(3);
  }

}
