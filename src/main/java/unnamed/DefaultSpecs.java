package unnamed;

public abstract class DefaultSpecs {

   public static final Codec DefaultRememberedStateChangeConsumerSpec;

   static {
      // Built once at class load; every user shares this single Codec.
      CodecConfig config = new CodecConfig((byte)14);
      DefaultRememberedStateChangeConsumerSpec = new Codec(config);
   }
}
