/**
 * Integrates two coupled populations, x growing logistically toward Kx and y feeding on x, with a
 * fixed-step scheme run entirely in the constructor; callers then read the filled arrays temps,
 * trajx and trajy.
 */
public class Edos4Calculs{

  double dt;
  double nx0, ny0;
  double aa, bb, rx, dd, Kx;
  double[] temps, trajx, trajy;
  int imax;


  // Constructor

  Edos4Calculs(float dt, int imax, float nx0, float ny0, float aa, float bb, float rx, 
               float dd, float Kx) {

    double tt;
    double temp0, nx11, ny11, nx12, ny12;
    double xtmp, ytmp, xtmp1, ytmp1;
    double dnx, dny;
    // nsubpas counts fixed-point passes per step; with 1, the averaged state equals the current
    // state, so each step is a plain Euler step.
    int i, j, nsubpas = 1;


    this.dt = dt;
    this.nx0 = nx0;
    this.ny0 = ny0;
    this.aa = aa;
    this.bb = bb;
    this.rx = rx;
    this.dd = dd;
    this.Kx = Kx;
    this.imax = imax;

    // Three arrays for time and the two populations
    
    temps = new double[imax];
    trajx = new double[imax];
    trajy = new double[imax];

    temp0 = 0.0;
    nx11 = nx0;
    ny11 = ny0;
    nx12 = nx0;
    ny12 = ny0;

    temps[0] = temp0;
    trajx[0] = nx0;
    trajy[0] = ny0;
  

    // Actual iteration

    for (i=0; i<imax; i++){

      xtmp = nx11;
      ytmp = ny11;
      tt = temp0 + dt/2.0;

      for (j=0; j<nsubpas; j++){

        xtmp1 = (xtmp + nx12)/2.0;
        ytmp1 = (ytmp + ny12)/2.0;
        // With the defaults (dt 0.05, x 0.4, y 0.3, aa and bb 0.75, rx and dd 2, Kx 1000), the
        // first step gives dnx 0.0355 and dny -0.0266, so x becomes 0.4355 and y becomes 0.2734.
        dnx = dt * xtmp1*(rx*(Kx-xtmp1)/Kx - aa*ytmp1);
        dny = dt * ytmp1*(this.aa*this.bb*xtmp1 - dd);

        xtmp = nx11 + dnx;
        ytmp = ny11 + dny;
      }

      nx12 = xtmp;
      ny12 = ytmp;
      nx11 = nx12;
      ny11 = ny12;
      temp0 = temp0 + dt;

      // Slot i holds the state after i+1 steps at time (i+1)*dt, so the initial values stored in
      // slot 0 are replaced on the first pass.
      temps[i] = temp0;
      trajx[i] = nx11;
      trajy[i] = ny11;

    }

  }

}
