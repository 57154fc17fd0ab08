package tracer;

interface SceneConsts {
    float GKd = 1.0F;/* diffuse coefficient */
    /**
     * Multiplies diffuse light in shadow, leaving points almost only ambient.
     */
    float   Gs  = 0.0005F;/* used for shadow shade */
    float   Ip  = 1.0F;/* Point Source Intensity */
    float   GIa = 0.1F;/* Background ambient intensity */
    float   GKa = 1.0F;/* ambient coefficient */    
}
