// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

/**
 * Every subclass here is cancellable through the base; in NeoForge only some subclasses, these
 * three among them, implement ICancellableEvent.
 */
public abstract class PlayerInteractEvent extends Event implements ICancellableEvent {
    private final ItemStack stack;

    PlayerInteractEvent(ItemStack stack) { this.stack = stack; }
    /**
     * Returns the stack passed in; NeoForge's reads the item from the player's hand for the
     * event's hand.
     */
    public ItemStack getItemStack() { return stack; }

    public static class LeftClickBlock extends PlayerInteractEvent { public LeftClickBlock(ItemStack stack) { super(stack); } }
    public static class RightClickBlock extends PlayerInteractEvent { public RightClickBlock(ItemStack stack) { super(stack); } }
    public static class RightClickItem extends PlayerInteractEvent { public RightClickItem(ItemStack stack) { super(stack); } }
}
