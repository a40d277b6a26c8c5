// The stand-in launcher's Java agent: boots the real Mixin library on this host's service, then weaves every
// class as it loads.
package host;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {

    /** Classes of the JVM, the test runner, Mixin and this host, which are never woven. */
    private static final String[] UNWOVEN = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "host/"};

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : configs(args)) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = HostMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : UNWOVEN) if (name.startsWith(prefix)) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws, and an empty answer keeps the class as it was: print
                    // it, and hand back bytes that are no class, so that a class whose mixins fail never loads.
                    t.printStackTrace();
                    return new byte[1];
                }
            }
        });
    }

    /** The configs named in the agent's argument (comma-separated) and in each manifest's MixinConfigs. */
    private static Set<String> configs(String args) throws Exception {
        Set<String> configs = new LinkedHashSet<>();
        if (args != null && !args.isBlank()) Collections.addAll(configs, args.split(","));
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String named = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (named != null) for (String config : named.split(",")) configs.add(config.trim());
            }
        }
        return configs;
    }
}
