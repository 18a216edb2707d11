/**
 * Builds the parameter window, lays it out with init, then shows it.
 */
class Edos4{

  public static void main ( String[] s){

    Edos4Gui    gui;

    gui = new Edos4Gui("Edos4");

    gui.init();

    gui.show();
  
  }

}
