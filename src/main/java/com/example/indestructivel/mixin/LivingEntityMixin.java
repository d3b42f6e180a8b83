/*
 * Changes the final armor and toughness values of a living entity so that locked worn armor gives
 * none of its flat bonus.
 */
package com.example.indestructivel.mixin;

import com.example.indestructivel.Indestructivel;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({LivingEntity.class})
public abstract class LivingEntityMixin {
    @Inject(method = {"getAttributeValue"}, at = {@At("RETURN")}, cancellable = true)
    private void indestructivel$disableLockedArmorAttributes(Holder<Attribute> attribute, CallbackInfoReturnable<Double> cir) {
        if (attribute.equals(Attributes.ARMOR) || attribute.equals(Attributes.ARMOR_TOUGHNESS)) {
            LivingEntity self = (LivingEntity)(Object)this;
            double penalty = Indestructivel.getLockedArmorAttributePenalty(self, attribute.equals(Attributes.ARMOR));
            if (penalty > 0.0D) {
                // Example: armor 20, with a locked chestplate adding 8, returns 12; the result is
                // floored at 0, and other attributes pass through unchanged.
                cir.setReturnValue(Math.max(0.0D, cir.getReturnValue() - penalty));
            }
        }

    }
}
