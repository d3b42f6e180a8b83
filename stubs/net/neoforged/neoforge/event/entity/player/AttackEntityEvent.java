// Stand-in for NeoForge's AttackEntityEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.*;

/**
 * Holds only the attacker as a LivingEntity; NeoForge's extends PlayerEvent, returns a Player from
 * getEntity and also carries the target.
 */
public class AttackEntityEvent extends Event implements ICancellableEvent {
    private final LivingEntity entity;

    public AttackEntityEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
