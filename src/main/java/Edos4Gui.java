/*
 * Lets the user edit the model parameters, run the integration and save the result. Calcula reads
 * all nine fields into the float fields, builds an Edos4Calculs, plots its two series in a
 * SimpleDataViewer and enables Desa. Desa asks for a file, confirms an overwrite through
 * Edos4DialegConfirmar and writes one line per step. Old-style AWT events reach action through
 * handleEvent, and action dispatches on the button label. calcul and imax are shared between
 * calculating and saving, so saving needs a prior calculation.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class Edos4Gui extends Frame{

  TextField a1, a2, a3, a4, a5, a6, a7, a8, a9;
  Button  c1, c2, c3;
  Label l1, l2, l3, l4, l5, l6, l7, l8, l9;

  Edos4Calculs calcul = null;
  SimpleDataViewer sdv = null;

  /**
   * This remembered file name is offered in the save dialog, and it is reset to this default when
   * the dialog is cancelled.
   */
  String  nom = "sensenom.dat";
  float dt = 0.05f;
  float nx0 = 0.4f, ny0 = 0.3f;
  float aa = 0.75f, bb = 0.75f, rx = 2.0f, dd = 2.0f;
  float Kx = 1000.0f;
  int   imax = 50;
  

  Edos4Gui(String s){

    super(s);
  }

  public void init(){

    int i;

    // Two columns pair each label with its field in the order they are added; the three buttons
    // then fill two more rows.
    setLayout(new GridLayout(0, 2, 10, 10));

    a1 = new TextField(Float.toString(dt));
    a2 = new TextField(Integer.toString(imax));
    a3 = new TextField(Float.toString(nx0));
    a4 = new TextField(Float.toString(ny0));
    a5 = new TextField(Float.toString(aa));
    a6 = new TextField(Float.toString(bb));
    a7 = new TextField(Float.toString(rx));
    a8 = new TextField(Float.toString(dd));
    a9 = new TextField(Float.toString(Kx));

    c1 = new Button("Calcula");
    c2 = new Button("Desa");
    c3 = new Button("Abandona");

    l1 = new Label("Duracio del pas");
    l2 = new Label("Nombre de passos");
    l3 = new Label("Nombre inicial x");
    l4 = new Label("Nombre inicial y");
    l5 = new Label("Parametre a");
    l6 = new Label("Parametre b");
    l7 = new Label("Parametre rx");
    l8 = new Label("Parametre delta");
    l9 = new Label("Parametre Kx");

    add(l1);
    add(a1);
    add(l2);
    add(a2);
    add(l3);
    add(a3);
    add(l4);
    add(a4);
    add(l5);
    add(a5);
    add(l6);
    add(a6);
    add(l7);
    add(a7);
    add(l8);
    add(a8);
    add(l9);
    add(a9);

    add(c1);
    add(c2);
    add(c3);

    pack();

    // An input method on a focused field listens to this window, which would keep WINDOW_DESTROY
    // from handleEvent; the fields take plain typing without one.
    for(i=0; i<getComponentCount(); i++)getComponent(i).enableInputMethods(false);

    // Desa stays off until the first calculation, so guardar never reads a null calcul.
    c2.disable();

  }

  public boolean action(Event e, Object arg){

    if(e.target instanceof Button)return accioBoto((String)arg);

    // Enter in a text field is consumed without any effect.
    if(e.target instanceof TextField)return accioCamp((TextField)e.target);

    return true;
  }

  public boolean accioBoto(String s){

    if(s.equals("Calcula"))calcular();

    if(s.equals("Desa"))guardar();

    if(s.equals("Abandona")){
      System.exit(0);
    }

    return true;
  }

  public boolean accioCamp(TextField t){

    return true;
  }

  public void calcular(){

    double[] x, y00, y01;
    int i;

    // The previous viewer window is hidden so that only the latest plot stays on screen.
    if(sdv != null)sdv.hide();

    sdv = new SimpleDataViewer("Visor de dades", 2);

    sdv.init();

    sdv.tpt.frameWidth = 475;
    sdv.tpt.tickSeparation1 = 20;
    sdv.tpt.tickSeparation2 = 40;

    sdv.grf.lx = "Pas de temps";
    sdv.grf.ly = "Nombre d'individus";

    // All eight floats are parsed before any field is assigned, so a bad float leaves the previous
    // settings intact, while a bad step count is caught only after dt has changed.
    Float f1tmp = Float.valueOf(a1.getText());
    Float f3tmp = Float.valueOf(a3.getText());
    Float f4tmp = Float.valueOf(a4.getText());
    Float f5tmp = Float.valueOf(a5.getText());
    Float f6tmp = Float.valueOf(a6.getText());
    Float f7tmp = Float.valueOf(a7.getText());
    Float f8tmp = Float.valueOf(a8.getText());
    Float f9tmp = Float.valueOf(a9.getText());

    dt = f1tmp.floatValue();
    imax = Integer.parseInt(a2.getText());
    nx0 = f3tmp.floatValue();
    ny0 = f4tmp.floatValue();
    aa = f5tmp.floatValue();
    bb = f6tmp.floatValue();
    rx = f7tmp.floatValue();
    dd = f8tmp.floatValue();
    Kx = f9tmp.floatValue();

    // guardar writes imax lines from calcul, so imax and calcul must describe the same run; both
    // are set together here.
    calcul = new Edos4Calculs(dt, imax, nx0, ny0, aa, bb, rx, dd, Kx);

    c2.enable();

    x = new double[imax];
    y00 = new double[imax];
    y01 = new double[imax];

    for(i=0; i<imax; i++){
      // The horizontal axis is the step index, not time: index 10 with dt 0.05 is the state at
      // time 0.55 in calcul.temps.
      x[i] = i;
      y00[i] = calcul.trajx[i];
      y01[i] = calcul.trajy[i];
    }

    sdv.grf.cjt[0].initializeColor(1);
    sdv.grf.cjt[0].initializeCoordinates(x, y00);
    sdv.grf.cjt[0].pointType = 2;
 
    sdv.grf.cjt[1].initializeColor(2);
    sdv.grf.cjt[1].initializeCoordinates(x, y01);
    sdv.grf.cjt[1].pointType = 2;

    sdv.show();

  }

  public void guardar(){

    int j;
    File file;
    boolean escriure = false;

    try{

      file = demanarFitxer();

      if(file != null){

        // An existing file is written only after the user confirms in the modal dialog.
        escriure = !file.exists();

        if(escriure == false)escriure = demanarConfirmacio();

        if(escriure){

          FileWriter f = new FileWriter(file);

          // Each line holds time, x and y separated by spaces, for steps 0 to imax-1.
          for(j=0; j<imax; j++){
            f.write(Double.toString(calcul.temps[j]) + " " +
                    Double.toString(calcul.trajx[j]) + " " +
                    Double.toString(calcul.trajy[j]) + "\n");
          }

          f.close();

        }
      }

    }catch(IOException e){
      // A file that could not be written is reported in the confirmation dialog, left with D'acord only.
      Edos4DialegConfirmar avis = new Edos4DialegConfirmar(this);
      avis.setTitle("Error");
      avis.l1.setText("  No s'ha pogut desar el fitxer: " + e.getMessage());
      avis.remove(avis.c2);
      avis.pack();
      avis.show();
    }

  }

  public boolean demanarConfirmacio(){

    Edos4DialegConfirmar dialeg = new Edos4DialegConfirmar(this);

    // show blocks because the dialog is modal, so getOpcio reads the answer after a button has
    // been pressed.
    dialeg.show();

    return dialeg.getOpcio();

  }

  public File demanarFitxer(){

    FileDialog fd;
    File file = null;

    try{

      fd = new FileDialog(this, "Desa", FileDialog.SAVE);
      fd.setFile(nom);
      fd.show();
      // Keeping the chosen name means the next save offers it again.
      nom = fd.getFile();
      String dir = fd.getDirectory();

      // A cancelled dialog gives a null name, which makes File throw
      file = new File(dir, nom);

    }catch(NullPointerException e){
      file = null;
      nom = "sensenom.dat";
    }

    return(file);

  }

  // ------------------------------------------------------------------------
  // Event handling
  // ------------------------------------------------------------------------

  public boolean handleEvent(Event e){

    switch(e.id){

      // Closing the window ends the program; other events go to super, which passes button and
      // field actions on to action.
      case Event.WINDOW_DESTROY: System.exit(0);

    }

    return(super.handleEvent(e));
  }

}
