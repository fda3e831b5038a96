/*
 * Immutable value holding a list of records and an integer status, with equality, hash and text
 * form all based on both fields. The JsonClass annotation asks Moshi for a generated adapter, and
 * ResponseJsonAdapter in this package matches it by name.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Response {
    /**
     * May be null: ResponseJsonAdapter leaves it null when data is absent from the JSON.
     */
    public final List data;

    public final int status;

    public Response(List data, int status) {
        this.data = data;
        this.status = status;
    }

    public final List getData() {
        return this.data;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response response = (Response) obj;
        if (Intrinsics.areEqual(this.data, response.data) && this.status == response.status) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        List list = this.data;
        // A null list hashes as 0, consistent with equals treating two null lists as equal.
        return ((list == null ? 0 : list.hashCode()) * 31) + Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "Response(data=" + this.data + ", status=" + this.status + ")";
    }
}
