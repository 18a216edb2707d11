// Sizes in pixels of a SimpleDataViewer, set by its caller between init() and show().
class ViewerParameters{

  int frameWidth = 400;
  // Spacing of the small ticks and of the longer ones that carry their value, on both axes.
  int tickSeparation1 = 10;
  int tickSeparation2 = 50;

}
