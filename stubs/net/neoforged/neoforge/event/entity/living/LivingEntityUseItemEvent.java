// Stand-in for NeoForge's LivingEntityUseItemEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;

public class LivingEntityUseItemEvent {
    /**
     * Start carries only the item; NeoForge's also holds the using entity and a duration, and
     * extends LivingEntityUseItemEvent rather than plain Event.
     */
    public static class Start extends Event implements ICancellableEvent {
        private final ItemStack item;

        public Start(ItemStack item) { this.item = item; }
        public ItemStack getItem() { return item; }
    }
}
