// Stand-in for AndEngine's IParticleInitializer: marks a particle setting given to a particle system; none is
// applied since no particles are simulated.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
