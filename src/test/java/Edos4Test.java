/*
 * Drives Edos4's window through its fields and buttons and checks the computed series, the viewer,
 * the saved file and how the program ends. Presses run through premer on the calling thread.
 * Saving runs on a thread of its own so the test can answer the modal file dialog. Ending the
 * program is tested in a separate JVM.
 */
import static org.junit.Assert.*;

import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The jobs of Edos4 as its window joins them; run under a display (xvfb-run).
public class Edos4Test{

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  static void premer(java.awt.Button b){

    // dispatchEvent delivers the action at once on the calling thread, with the button's label as
    // its command.
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  static <T> T esperarFinestra(Class<T> c) throws InterruptedException{

    // Polls every 100 ms, about ten seconds in all, for a shown window of class c.
    for(int k=0; k<100; k++){
      for(Window w : Window.getWindows())if(c.isInstance(w) && w.isShowing())return c.cast(w);
      Thread.sleep(100);
    }
    throw new AssertionError("no " + c.getName() + " shown");
  }

  static Edos4Gui finestra(){

    Edos4Gui gui = new Edos4Gui("Edos4");
    gui.init();
    gui.show();
    return gui;
  }

  @Test
  public void calculsTakeOneEulerStepPerIndex(){

    // Index 0 already holds one step of 0.05 from (0.4, 0.3). For x that step is
    // 0.05*0.4*(2*(1000-0.4)/1000 - 0.75*0.3) = 0.035484.
    Edos4Calculs c = new Edos4Calculs(0.05f, 50, 0.4f, 0.3f, 0.75f, 0.75f, 2.0f, 2.0f, 1000.0f);

    assertEquals(0.05, c.temps[0], 1e-6);
    assertEquals(0.4 + 0.035484, c.trajx[0], 1e-6);
    assertEquals(0.3 - 0.026625, c.trajy[0], 1e-6);
    double x = c.trajx[48], y = c.trajy[48];
    assertEquals(x + 0.05*x*(2.0*(1000.0 - x)/1000.0 - 0.75*y), c.trajx[49], 1e-6);
    assertEquals(y + 0.05*y*(0.75*0.75*x - 2.0), c.trajy[49], 1e-6);
    assertEquals(2.5, c.temps[49], 1e-6);
  }

  @Test
  public void calculaShowsBothSeriesAndCloseBoxHidesOnlyTheViewer(){

    Edos4Gui gui = finestra();
    gui.a2.setText("30");
    premer(gui.c1);

    SimpleDataViewer primer = gui.sdv;
    assertTrue(primer.isShowing());
    assertEquals(30, primer.grf.cjt[0].x.length);
    assertArrayEquals(gui.calcul.trajx, primer.grf.cjt[0].y, 0.0);
    assertArrayEquals(gui.calcul.trajy, primer.grf.cjt[1].y, 0.0);
    assertNotEquals(primer.grf.cjt[0].color, primer.grf.cjt[1].color);
    assertEquals(475, primer.getWidth());
    assertTrue(gui.c2.isEnabled());

    // A second Calcula leaves the first viewer hidden, and the new viewer's close box hides only
    // that viewer.
    premer(gui.c1);
    assertFalse(primer.isShowing());
    gui.sdv.dispatchEvent(new WindowEvent(gui.sdv, WindowEvent.WINDOW_CLOSING));
    assertFalse(gui.sdv.isShowing());
    assertTrue(gui.isShowing());
    gui.dispose();
  }

  @Test
  public void desaWritesEveryStepKeepsAnExistingFileOnCancelAndReportsAFailure() throws Exception{

    Edos4Gui gui = finestra();
    premer(gui.c1);
    File f = new File(tmp.getRoot(), "passos.dat");

    // The file does not exist yet, so no confirmation is expected, and each of the 50 steps
    // becomes one line.
    desar(gui, f, null);
    List<String> linies = Files.readAllLines(f.toPath());
    assertEquals(50, linies.size());
    assertEquals(gui.calcul.temps[49] + " " + gui.calcul.trajx[49] + " " + gui.calcul.trajy[49],
                 linies.get(49));

    Files.write(f.toPath(), "antic\n".getBytes());
    // Once the file exists, saving asks first, and cancelling keeps the old content.
    desar(gui, f, "Cancel.la");
    assertEquals(List.of("antic"), Files.readAllLines(f.toPath()));
    desar(gui, f, "D'acord");
    assertEquals(50, Files.readAllLines(f.toPath()).size());

    // f is a plain file, so nothing can be written under it: the user is told.
    Edos4DialegConfirmar avis = desar(gui, new File(f, "passos.dat"), "D'acord");
    assertTrue(avis.l1.getText().contains("No s'ha pogut desar"));
    gui.dispose();
  }

  // Presses Desa, picks f in the file dialog and answers the dialog that follows with the given button.
  Edos4DialegConfirmar desar(Edos4Gui gui, File f, String resposta) throws Exception{

    // The press runs on its own thread because the modal file dialog blocks it. Hiding the dialog
    // after setting the file returns that choice.
    Thread t = new Thread(() -> premer(gui.c2));
    t.start();
    FileDialog fd = esperarFinestra(FileDialog.class);
    Thread.sleep(300);
    fd.setDirectory(f.getParent());
    fd.setFile(f.getName());
    fd.hide();
    Edos4DialegConfirmar d = null;
    if(resposta != null){
      d = esperarFinestra(Edos4DialegConfirmar.class);
      premer(resposta.equals("D'acord") ? d.c1 : d.c2);
    }
    // The save must have finished within ten seconds.
    t.join(10000);
    assertFalse(t.isAlive());
    return d;
  }

  @Test
  public void abandonaAndTheCloseBoxEndTheProgram() throws Exception{

    // Each way of leaving runs in a fresh JVM, because ending the program would end this one. An
    // exit value of 0 shows the program exited by itself, since Edos4Tancar otherwise exits with
    // 3.
    for(String accio : new String[]{"Abandona", "tancar"}){
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                                     System.getProperty("java.class.path"), "Edos4Tancar", accio)
        .inheritIO().start();
      assertTrue(accio, p.waitFor(30, TimeUnit.SECONDS));
      assertEquals(accio, 0, p.exitValue());
    }
  }

}
