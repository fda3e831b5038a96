/*
 * Value type for a menu entry that pairs an int id, a display name and a Routes.Menu target, with
 * field-wise equality, hashing and a readable string form.
 */
package app.faq;

import kotlin.jvm.internal.Intrinsics;

import com.dalvalia.network.securevpn.app.component.Routes;

/**
 * Menu entry with a numeric id, a display name and a target route. The name and routes each pass
 * through Intrinsics.checkNotNullParameter.
 */
public final class ItemData {

    public final int id;
    public final String name;
    public final Routes.Menu routes;

    public ItemData(int id, String name, Routes.Menu routes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(routes, "routes");
        this.id = id;
        this.name = name;
        this.routes = routes;
    }

    public final int getId() { return id; }

    public final String getName() { return name; }

    public final Routes.Menu getRoutes() { return routes; }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ItemData))
            return false;
        ItemData that = (ItemData) other;
        // id is compared first as a primitive, then name and routes; all three must match.
        if (id != that.id)
            return false;
        if (!Intrinsics.areEqual(name, that.name))
            return false;
        if (!Intrinsics.areEqual(routes, that.routes))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields as (id*31 + name hash)*31 + routes hash, with int wraparound. For
        // id 1, name hash 2 and routes hash 3, that is (31+2)*31+3 = 1026.
        int result = Integer.hashCode(id);
        result = result * 31 + name.hashCode();
        result = result * 31 + routes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Produces ItemData(id=..., name=..., routes=...), using the routes value's own toString.
        return "ItemData(id=" + id + ", name=" + name + ", routes=" + routes + ")";
    }
}
