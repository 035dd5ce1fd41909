/*
 * Builds the GLSL vertex and fragment shader text for a one-dimensional Gaussian blur pass over a
 * texture, on top of the convolution code in Convolve1D. configure turns a sigma and a radius
 * limit into normalized half-kernel weights through getGaussian and hands them to the base class.
 * createVS and createFS each append a main function to the base class's shader text, and both call
 * the function whose name is held in name.
 */
package com.duanqu.qupai.stage;

import com.duanqu.qupai.utils.MathUtil;

import java.util.Arrays;

public class ShaderGen {
    
    public static final class Gaussian1D extends Convolve1D {

        public String textureIn = "sTexture";
        
        /**
         * 
         * @param sigma count of pixels
         * @param minPixelDistance distance in pixel non interpolation
         */
        public final void configure(final float sigma, final int maxRadius, final int minPixelDistance) {
            
            // Only the center weight and one side are passed; the symmetric setter receives the
            // weights for offsets 0..n.
            setSymmetricPositive(getGaussian(sigma, maxRadius), minPixelDistance);
        }
        
        @Override
		public final String createFS() {
            
            final String main = "" 
                    + "uniform sampler2D " + textureIn + ";\n"
                    + "void main()\n" 
                    + "{\n"
                    +"  gl_FragColor = vec4(" + name + "(" + textureIn + "), 1.0);\n"
                    + "}\n";
            
            // The precision line goes first because GLSL ES fragment shaders have no default float
            // precision.
            return "precision mediump float;\n" + super.createFS() + main;
        }

        @Override
        public final String createVS() {
            final String main = ""
                    + "uniform   mat4 uPositionTransform;\n"
                    + "attribute vec2 aTexCoord0;\n"
                    + "attribute vec2 aPosition;\n"
                    + "void main() {\n"
                    + "  gl_Position = uPositionTransform * vec4(aPosition, 0, 1);\n  "
                    + "" + name + "(aTexCoord0);\n"
                    + "}\n";
            
            // The base text comes before main, so the function named by name is declared before
            // main calls it.
            return super.createVS() + main;
        }
    }

    /**
     * Returns weights for offsets 0 to at most maxRadius, scaled so the center plus both mirrored
     * sides sum to 1; for example raw weights 1 and 0.5 give a total of 1 + 0.5 + 0.5 = 2, so the
     * result is 0.5 and 0.25.
     */
    private static float[] getGaussian(final float sigma,final int maxRadius) {

        float[] v = new float[maxRadius + 1];

        for (int j = 0; j < v.length; ++j) {

            v[j] = (float) MathUtil.gaussian(sigma, j);
            
            // truncate the kernel where the weights vanish
            if(v[j] == 0){
            	v=Arrays.copyOf(v,j);
            	break;
            }
        }
        
        float weight = v[0];

        for (int j = 1; j < v.length; ++j) {
            // Each side weight is added twice because the kernel is used on both sides of the
            // center.
            weight += v[j] + v[j];
        }

        for (int j = 0; j < v.length; ++j) {
            v[j] = v[j]/weight;
        }

        return v;
    }

}
