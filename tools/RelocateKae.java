/*
 * Copies the jar named by args[0] to the path in args[1], one entry at a time. Every .class entry
 * goes through ASM, and every other entry is copied unchanged. The class pass renames type
 * references under org/jetbrains/kotlin/com/intellij/ by dropping the leading
 * org/jetbrains/kotlin/. In one companion class it also empties reportRemovedError. When it
 * finishes, it prints how many classes it rewrote.
 */
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * org.jetbrains.kotlin:kotlin-android-extensions is built for kotlin-compiler-embeddable, whose IntelliJ
 * classes are relocated to org.jetbrains.kotlin.com.intellij. kotlin-maven-plugin (1.9.x) runs the
 * unshaded kotlin-compiler, so map those references back to com.intellij.
 * Since Kotlin 1.8.0 the plugin also reports "no longer supported" as an error on every run
 * (AndroidComponentRegistrar.Companion.reportRemovedError); that method's body is replaced by "return".
 * Run with the JDK's single-file launcher: java -cp asm.jar:asm-commons.jar RelocateKae.java in.jar out.jar
 */
public class RelocateKae {
    public static void main(String[] args) throws Exception {
        String prefix = "org/jetbrains/kotlin/com/intellij/";
        // Works on internal names, which use slashes. For example,
        // org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes com/intellij/psi/PsiElement,
        // and any other name is returned as it is.
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                return name.startsWith(prefix) ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        int n = 0;
        try (InputStream in = Files.newInputStream(Paths.get(args[0]));
             ZipInputStream zin = new ZipInputStream(in);
             OutputStream out = Files.newOutputStream(Paths.get(args[1]));
             ZipOutputStream zout = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] b = zin.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // With flags 0 the writer computes neither frames nor maximums, so the
                    // reader's stack map frames and maximums pass through with only their names
                    // remapped.
                    ClassWriter cw = new ClassWriter(0);
                    ClassVisitor cv = new ClassRemapper(cw, remapper);
                    if (e.getName().equals("org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar$Companion.class")) {
                        // This visitor sits in front of the remapper, so it sees each method
                        // before renaming. The check by method name still holds because the
                        // remapper leaves method names alone.
                        cv = new ClassVisitor(Opcodes.ASM9, cv) {
                            @Override public MethodVisitor visitMethod(int acc, String name, String desc, String sig, String[] exc) {
                                MethodVisitor mv = super.visitMethod(acc, name, desc, sig, exc);
                                if (!name.equals("reportRemovedError")) return mv;
                                System.out.println("RelocateKae: neutralised " + name);
                                // The new body goes into the method the chain has just created. A
                                // bare RETURN fits only a void method and needs no stack, and
                                // ClassWriter(0) writes these visitMaxs values as given.
                                mv.visitCode();
                                mv.visitInsn(Opcodes.RETURN);
                                mv.visitMaxs(0, 2);
                                mv.visitEnd();
                                return null; // drop the original body
                            }
                        };
                    }
                    new ClassReader(b).accept(cv, 0);
                    b = cw.toByteArray();
                    n++;
                }
                // Only the name is carried over, so each output entry gets the stream's default
                // settings, such as compression, rather than those of the input entry.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(b);
                zout.closeEntry();
            }
        }
        System.out.println("RelocateKae: " + n + " classes -> " + args[1]);
    }
}
