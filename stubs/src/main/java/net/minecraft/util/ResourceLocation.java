// Stand-in for Minecraft 1.12.2 / Forge, written for this project.
package net.minecraft.util;

/** A namespaced id "domain:path" (lower case; "minecraft" when no domain is given). */
public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String domain, path;

    public ResourceLocation(String id) {
        int i = id.indexOf(':');
        // Any text before the colon becomes the domain, even empty or one character; Minecraft
        // keeps "minecraft" unless the colon is past index 1.
        this.domain = (i < 0 ? "minecraft" : id.substring(0, i)).toLowerCase(java.util.Locale.ROOT);
        this.path = (i < 0 ? id : id.substring(i + 1)).toLowerCase(java.util.Locale.ROOT);
    }

    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(java.util.Locale.ROOT);
        this.path = path.toLowerCase(java.util.Locale.ROOT);
    }

    public String func_110624_b() { return domain; }
    /** Host: the path. */
    public String getPath() { return path; }

    @Override public String toString() { return domain + ":" + path; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation && domain.equals(((ResourceLocation) o).domain) && path.equals(((ResourceLocation) o).path);
    }
    @Override public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) {
        int c = domain.compareTo(o.domain);
        return c != 0 ? c : path.compareTo(o.path);
    }
}
