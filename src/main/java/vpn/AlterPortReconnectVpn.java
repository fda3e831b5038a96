/*
 * VpnStatus carrying one server, possibly null, with value semantics. Two instances are equal when
 * their servers are equal, and the hash and string come from the server alone.
 */
package vpn;

import config.VpnConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AlterPortReconnectVpn extends VpnStatus {
   public final VpnConfig server;

   public AlterPortReconnectVpn(VpnConfig server) {
      super(null);
      this.server = server;
   }

   public final VpnConfig getServer() {
      return this.server;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance short-circuits to true; otherwise other must be an AlterPortReconnectVpn
      // with an equal or both-null server.
      if (this != other) {
         if (!(other instanceof AlterPortReconnectVpn)) {
            return false;
         }

         AlterPortReconnectVpn that = (AlterPortReconnectVpn)other;
         if (!Intrinsics.areEqual(this.server, that.server)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      VpnConfig config = this.server;
      int hash;
      // A null server hashes to 0, consistent with equals treating two null servers as equal.
      if (config == null) {
         hash = 0;
      } else {
         hash = config.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      return "AlterPortReconnectVpn(server=" + this.server + ')';
   }
}
