// Stand-in for AndEngine's IParticleModifier: marks a particle change over time given to a particle system;
// none is applied since no particles are simulated.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
