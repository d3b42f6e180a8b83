// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public record Holder<T>(String key) {
    public boolean is(String other) { return key.equals(other); }
}
