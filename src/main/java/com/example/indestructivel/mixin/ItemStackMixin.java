/*
 * Changes the int damage argument of ItemStack.hurtAndBreak just after
 * EnchantmentHelper.processDurabilityChange returns, replacing it with what
 * Indestructivel.clampProcessedDamage gives for this stack, so the rest of the method uses that
 * value.
 */
package com.example.indestructivel.mixin;

import com.example.indestructivel.Indestructivel;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin({ItemStack.class})
public abstract class ItemStackMixin {
    // Caps the damage once Unbreaking has processed it.
    @ModifyVariable(method = {"hurtAndBreak(ILnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/LivingEntity;Ljava/util/function/Consumer;)V"}, at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/world/item/enchantment/EnchantmentHelper;processDurabilityChange(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/ItemStack;I)I"), argsOnly = true)
    private int indestructivel$clampProcessedDamage(int damage) {
        // The cast through Object gets past the compiler, which sees this class rather than
        // ItemStack; Mixin merges it into ItemStack, so the cast holds at runtime.
        return Indestructivel.clampProcessedDamage((ItemStack)(Object)this, damage);
    }
}
