/*
 * Holds one EffectState as a final field of an EffectBase subclass.
 */
package unnamed;

public final class ScreenEffect extends EffectBase {
	public final EffectState effectState;

	public ScreenEffect(EffectState effectState) {
		this.effectState = effectState;
	}
}
