/*
 * Asks in a modal dialog whether an existing file may be overwritten. Because the dialog is modal,
 * show() blocks until a button hides it; getOpcio then reports the choice, which stays false
 * unless D'acord was pressed.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

class Edos4DialegConfirmar extends Dialog{

  Button   c1, c2;
  Label    l1;
  boolean  opcio = false;

  Edos4DialegConfirmar(Frame f){

    super(f, "Confirma", true);

    setLayout(new GridLayout(0, 1, 10, 10));

    c1 = new Button("D'acord");
    c2 = new Button("Cancel.la");

    l1 = new Label("  El fitxer ja existeix. Vols escriure a sobre?");

    add(l1);
    add(c1);
    add(c2);

    pack();

   }

  public boolean action(Event e, Object arg){

    if(e.target instanceof Button)return accioBoto((String)arg);

    return true;
  }

  public boolean accioBoto(String s){

    // Choices are matched on the button labels, so renaming a button also means changing these
    // tests.
    if(s.equals("D'acord")){
      opcio = true;
      hide();
    }

    if(s.equals("Cancel.la")){
      opcio = false;
      hide();
    }

    return true;
  }

  public boolean getOpcio(){

    return(opcio);

  }

}
