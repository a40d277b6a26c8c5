// The stand-in loader: finds the mod where META-INF/mods.toml is, reads its class annotations from the class files,
// constructs each @Mod class, registers each client subscriber on its bus, then starts the client's mod events.
package host;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import nonamecrackers2.witherstormmod.client.gui.overlay.OverlayRenderers;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {

    public static final EventBus MOD_BUS = new EventBus();
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static boolean started;

    /** Loads the mod and starts the client, once. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Path root = "jar".equals(toml.getProtocol())
                ? FileSystems.newFileSystem(Path.of(new URL(toml.getPath().split("!")[0]).toURI())).getPath("/")
                : Path.of(toml.toURI()).getParent().getParent();
        // Only the first modId in mods.toml is taken, whereas Forge loads every [[mods]] entry of
        // the file.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        if (!modId.find()) throw new IllegalStateException("mods.toml names no modId");
        ModList.get().roots.put(modId.group(1), root);

        List<ClassNode> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                if (annotation(node, MOD) != null) mods.add(node);
                if (annotation(node, SUBSCRIBER) != null) subscribers.add(node);
            }
        }
        for (ClassNode node : mods) load(node).getConstructor().newInstance();
        // Every subscriber found under the root is registered whatever its modid attribute says,
        // while Forge registers a subscriber only for the mod it names.
        for (ClassNode node : subscribers) {
            Map<String, Object> values = values(annotation(node, SUBSCRIBER));
            Object dists = values.get("value");
            if (dists != null && ((List<?>) dists).stream().noneMatch(d -> "CLIENT".equals(((String[]) d)[1]))) continue;
            Object bus = values.get("bus");
            EventBus target = bus != null && "MOD".equals(((String[]) bus)[1]) ? MOD_BUS : MinecraftForge.EVENT_BUS;
            for (Method method : load(node).getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) target.register(method);
            }
        }

        // The hooked mod ships no mods.toml here: its one mod-bus subscriber is registered by hand.
        MOD_BUS.register(OverlayRenderers.class.getMethod("registerOverlays", RegisterGuiOverlaysEvent.class));
        Minecraft minecraft = Minecraft.m_91087_();
        // Of the mod-bus events Forge fires while a client loads, only overlay registration and
        // pack finders are posted here.
        MOD_BUS.post(new RegisterGuiOverlaysEvent("witherstormmod", minecraft.overlays));
        minecraft.packSources.addAll(MOD_BUS.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)).sources);
    }

    private static Class<?> load(ClassNode node) throws ClassNotFoundException {
        return Class.forName(node.name.replace('/', '.'), true, ClassLoader.getSystemClassLoader());
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        if (node.visibleAnnotations == null) return null;
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Map<String, Object> values(AnnotationNode annotation) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            values.put((String) annotation.values.get(i), annotation.values.get(i + 1));
        }
        return values;
    }
}
