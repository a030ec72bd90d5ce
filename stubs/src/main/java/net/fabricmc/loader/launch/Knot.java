// Stand-in for Fabric Loader's launcher (net.fabricmc.loader.impl.launch.knot.Knot): a Java agent that applies the mods' mixins, then calls their entrypoints.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.MixinService;

public final class Knot {
    private static final Logger LOG = LoggerFactory.getLogger("Knot");
    private static final List<String> failures = new CopyOnWriteArrayList<>();
    private static volatile List<JsonObject> mods;
    private static boolean launched;

    private Knot() {}

    public static void premain(String args, Instrumentation inst) {
        // Mods come from every fabric.mod.json on the system class path with no dependency or
        // version check, unlike Fabric Loader, which stops on an unmet depends entry.
        mods = readMods();
        MixinBootstrap.init();
        // The side is set to CLIENT even when a server is launched, where Fabric Loader takes it
        // from the launch environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods) {
            for (JsonElement config : array(mod, "mixins")) {
                // An object entry's environment field is ignored, so configs meant for one side
                // only are added on both, where Fabric Loader skips those for the other side.
                Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        IMixinService service = MixinService.getService();
        if (!(service instanceof KnotMixinService knot)) throw new IllegalStateException("Mixin chose the service " + service.getName() + " instead of the Knot stand-in");
        knot.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer mixin = knot.createTransformer();
        // Minecraft's classes get the mixins; the mixin packages pass too, so Mixin can fill in static @Invoker/@Accessor bodies
        List<String> prefixes = new ArrayList<>(List.of("net/minecraft/"));
        for (Config config : Mixins.getConfigs()) prefixes.add(config.getConfig().getMixinPackage().replace('.', '/').replaceAll("/*$", "/"));
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || prefixes.stream().noneMatch(name::startsWith)) return null;
                String className = name.replace('/', '.');
                try {
                    return mixin.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    LOG.error("Mixin could not transform {}", className, t);
                    failures.add(className + ": " + t);
                    return new byte[] {(byte) 0xCA, (byte) 0xFE}; // the class must not load without its mixins: a truncated class file fails its definition
                }
            }
        }, false);
        LOG.info("Mixin is ready ({} side): {} mod(s), transforming {}", MixinEnvironment.getCurrentEnvironment().getSide(), mods.size(), prefixes);
    }

    public static synchronized void launch() {
        if (launched) return;
        if (mods == null) {
            throw new IllegalStateException("The Fabric loader stand-in did not start: run java with -javaagent:stubs/target/necromancer-stubs.jar"
                + " (the agent applies the mixins before the game's classes load)");
        }
        launched = true;
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods) ids.add(mod.get("id").getAsString());
        LOG.info("Loading {} mod(s): {}", mods.size(), String.join(", ", ids));
        entrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        // Client entrypoints run after the main ones and server entrypoints never run, whereas
        // Fabric Loader runs the client or the server ones according to the launch side.
        entrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        if (!failures.isEmpty()) throw new IllegalStateException("Mixins failed to apply: " + failures);
    }

    private static <T> void entrypoints(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : mods) {
            JsonElement points = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints").get(key) : null;
            if (points == null) continue;
            for (JsonElement point : points.getAsJsonArray()) {
                // Only the value is read: the adapter field and the Class::member form that Fabric
                // Loader accepts are not handled, so such an entry fails in Class.forName.
                String className = point.isJsonObject() ? point.getAsJsonObject().get("value").getAsString() : point.getAsString();
                T instance;
                try {
                    instance = Class.forName(className, true, ClassLoader.getSystemClassLoader()).asSubclass(type).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Cannot create the " + key + " entrypoint " + className + " of mod " + mod.get("id").getAsString(), e);
                }
                call.accept(instance);
            }
        }
    }

    private static List<JsonObject> readMods() {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            for (URL url : Collections.list(urls)) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
                    byId.putIfAbsent(mod.get("id").getAsString(), mod);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json from the class path", e);
        }
        return List.copyOf(byId.values());
    }

    // the JSON files on the class path under the folder top whose paths match regex (lang files, recipes)
    public static List<JsonObject> resources(String top, String regex) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(top))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { }
                Path dir = Path.of(uri), base = dir.getParent();
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path p : files.filter(p -> base.relativize(p).toString().matches(regex)).toList())
                        try (Reader in = Files.newBufferedReader(p)) { found.add(JsonParser.parseReader(in).getAsJsonObject()); }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read " + top + " from the class path", e);
        }
        return found;
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }
}
