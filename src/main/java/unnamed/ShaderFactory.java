/*
 * Single factory method that builds a RuntimeShader from a source string and a uniforms string.
 */
package unnamed;

import android.graphics.RuntimeShader;

public interface ShaderFactory {
    RuntimeShader createShader(String src, String uniforms);
}
