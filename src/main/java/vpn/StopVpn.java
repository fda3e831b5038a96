/*
 * VpnStatus holding two flags, showDialog and refresh, with value equality over both and a hash
 * that combines them.
 */
package vpn;

public final class StopVpn extends VpnStatus {
   public final boolean showDialog;
   public final boolean refresh;

   public StopVpn(boolean showDialog, boolean refresh) {
      super(null);
      this.showDialog = showDialog;
      this.refresh = refresh;
   }

   public final boolean isRefresh() {
      return this.refresh;
   }

   public final boolean isShowDialog() {
      return this.showDialog;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance short-circuits to true; otherwise both flags must match.
      if (this != other) {
         if (!(other instanceof StopVpn)) {
            return false;
         }

         StopVpn that = (StopVpn)other;
         if (this.showDialog != that.showDialog) {
            return false;
         }

         if (this.refresh != that.refresh) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines the flags as 31 times the first hash plus the second, so (true, false) and
      // (false, true) hash differently.
      return Boolean.hashCode(this.showDialog) * 31 + Boolean.hashCode(this.refresh);
   }

   @Override
   public String toString() {
      return "StopVpn(showDialog=" + this.showDialog + ", refresh=" + this.refresh + ')';
   }
}
