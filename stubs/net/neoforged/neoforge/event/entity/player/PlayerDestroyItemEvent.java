// Stand-in for NeoForge's PlayerDestroyItemEvent.
package net.neoforged.neoforge.event.entity.player;

public class PlayerDestroyItemEvent extends net.neoforged.bus.api.Event {}
