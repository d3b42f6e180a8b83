// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

/**
 * Has no id, unlike Minecraft's, and Operation lacks ADD_MULTIPLIED_BASE.
 */
public record AttributeModifier(double amount, Operation operation) {
    public enum Operation { ADD_VALUE, ADD_MULTIPLIED_TOTAL }
}
