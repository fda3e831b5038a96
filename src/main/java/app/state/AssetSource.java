/*
 * Asset wraps one asset name string as an AssetSource, and two Assets are equal exactly when their
 * names are equal. The static helpers ending in _impl take the bare name, so equals, hashCode and
 * toString on an instance just pass its field to them. box_impl turns a bare name into an Asset,
 * and constructor_impl checks a name for null and returns it.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public interface AssetSource {
    final class Asset implements AssetSource {
        public final String assetName;

        public Asset(String assetName) {
            this.assetName = assetName;
        }

        public static final Asset box_impl(String assetName) {
            return new Asset(assetName);
        }

        public static String constructor_impl(String assetName) {
            Intrinsics.checkNotNullParameter(assetName, "assetName");
            return assetName;
        }

        /**
         * Intrinsics.areEqual compares the names with String.equals, so Asset("a") equals any
         * other Asset("a"); anything that is not an Asset gives false, including a bare String
         * with the same text.
         */
        public static boolean equals_impl(String assetName, Object other) {
            if (!(other instanceof Asset)) {
                return false;
            }
            return Intrinsics.areEqual(assetName, ((Asset) other).unbox_impl());
        }

        public static int hashCode_impl(String assetName) {
            return assetName.hashCode();
        }

        public static String toString_impl(String assetName) {
            return "Asset(assetName=" + assetName + ")";
        }

        @Override
        public boolean equals(Object obj) {
            return equals_impl(this.assetName, obj);
        }

        @Override
        public int hashCode() {
            return hashCode_impl(this.assetName);
        }

        @Override
        public String toString() {
            return toString_impl(this.assetName);
        }

        public final String unbox_impl() {
            return this.assetName;
        }
    }
}
