// The stand-in host's Mixin launcher: a Java agent that applies the mod's mixin configs with the
// real Mixin library before any target class loads, as NeoForge does. Written for building and
// running gregnautics_core here; never packed into its jar.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    /** Internal names of the classes some mixin targets: only these go through the transformer. */
    public static final Set<String> TARGETS = new HashSet<>();
    /** Mixin configs read from every neoforge.mods.toml on the class path. */
    public static final List<String> CONFIGS = new ArrayList<>();
    /** Internal names of the mixin packages: their inner classes (switch maps ...) are Mixin's to load. */
    static final List<String> PACKAGES = new ArrayList<>();
    /** Internal names of the mixin classes, whose method annotations MixinSquared's adjusters see first. */
    static final Set<String> MIXINS = new HashSet<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        System.setProperty("mixin.bootstrapService", MixinService.Bootstrap.class.getName());
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        Pattern config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
        String only = System.getProperty("standin.mixinConfigs");
        if (only != null) CONFIGS.addAll(List.of(only.split(",")));
        else for (var toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream in = toml.openStream()) {
                Matcher m = config.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) CONFIGS.add(m.group(1));
            }
        }
        System.setProperty("standin.dist", System.getProperty("standin.dist", "CLIENT"));
        List<String> all = new ArrayList<>(CONFIGS);
        // Other mods' own mixin configs, as their stand-ins ship them.
        for (String own : List.of("modularui.mixins.json", "icys_better_horses.mixins.json", "woodencog.mixins.json", "taczaddon.mixins.json")) {
            if (ClassLoader.getSystemResource(own) != null) all.add(own);
        }
        for (String name : all) {
            Mixins.addConfiguration(name);
            collectTargets(name);
        }
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.INIT);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !TARGETS.contains(name) && !(name.contains("$") && PACKAGES.stream().anyMatch(name::startsWith))) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = MixinService.transformer.transformClassBytes(dotted, dotted, bytes);
                    publishSynthetic(instrumentation, out);
                    return out;
                } catch (Throwable error) {
                    // A failing mixin must not pass silently: the JVM would just load the plain class.
                    MixinService.failures.add(dotted + ": " + error);
                    error.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * Classes Mixin makes while applying (a mixin's anonymous classes, renamed into the target) have
     * no class file: each is written to a small jar on the system class path, where the JVM finds
     * it when the target first uses it.
     */
    private static void publishSynthetic(Instrumentation instrumentation, byte[] transformed) throws IOException {
        Set<String> referenced = new TreeSet<>();
        new ClassReader(transformed).accept(new ClassRemapper(new ClassNode(), new Remapper() {
            @Override public String map(String internalName) { referenced.add(internalName); return internalName; }
        }), 0);
        for (String name : referenced) {
            if (ClassLoader.getSystemResource(name + ".class") != null) continue;
            byte[] generated = MixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
            if (generated == null) continue;
            Path jar = Files.createTempFile("mixin-synthetic", ".jar");
            jar.toFile().deleteOnExit();
            try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
                out.putNextEntry(new JarEntry(name + ".class"));
                out.write(generated);
            }
            instrumentation.appendToSystemClassLoaderSearch(new JarFile(jar.toFile()));
        }
    }

    private static void collectTargets(String configName) throws IOException {
        JsonObject config;
        try (InputStream in = ClassLoader.getSystemResourceAsStream(configName)) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = config.get("package").getAsString();
        PACKAGES.add(pkg.replace('.', '/') + "/");
        for (String list : new String[] {"mixins", "client", "server"}) {
            if (!config.has(list)) continue;
            for (JsonElement mixin : config.getAsJsonArray(list)) {
                ClassNode node = new ClassNode();
                MIXINS.add((pkg + "." + mixin.getAsString()).replace('.', '/'));
                try (InputStream in = ClassLoader.getSystemResourceAsStream((pkg + "." + mixin.getAsString()).replace('.', '/') + ".class")) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                for (AnnotationNode annotation : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations) {
                    if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || annotation.values == null) continue;
                    for (int i = 0; i < annotation.values.size(); i += 2) {
                        Object value = annotation.values.get(i + 1);
                        if (!(value instanceof List<?> entries)) continue;
                        for (Object entry : entries) {
                            TARGETS.add(entry instanceof Type type ? type.getInternalName() : ((String) entry).replace('.', '/'));
                        }
                    }
                }
            }
        }
    }
}
