// Runs inside Maven (gmavenplus execute, phase generate-sources, dependencies resolved for test scope).
//  1. unpacks every resolved dependency of type aar under target/aars/<groupId>/<artifactId>-<version>/
//  2. swaps each AAR artifact for its classes.jar (and makes its handler "added to class path"),
//     so kotlin-maven-plugin, maven-compiler-plugin and surefire see it on their class paths
//  3. copies every AAR's res/ (minus what Debian's aapt, API 29, can't read) and runs aapt once over
//     the app's res/ and all of them: target/resources.ap_, the app's R.java and R.txt; then writes each
//     library's R.java from its own R.txt with the ids of that table
//  4. merges the AARs' manifest <application> entries into target/AndroidManifest.xml
//  5. writes com/android/tools/test_config.properties for Robolectric
//  6. copies the R class of the app into the other packages the code reads it from (r.packages)
//  7. builds src/main/java less the files on src/build/excluded.txt (files that don't compile yet):
//     they are copied to target/src-included, which replaces src/main/java as a source root
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def genDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def aapt = project.properties['aapt.executable'] ?: '/usr/bin/aapt'
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
jarHandler.extension = 'jar'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name} in ${zip}")
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}

def libraries = []   // [artifact, dir, package]
def extraJars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {   // an AAR without code: give the class path an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { extraJars << [a, it] }
    a.file = classes
    a.artifactHandler = jarHandler
    def m = new File(dir, 'AndroidManifest.xml')
    def pkg = m.exists() ? ((m.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    libraries << [a, dir, pkg]
}
if (extraJars) {
    // libs/*.jar inside AARs: add them as extra artifacts with the AAR's scope
    def all = new LinkedHashSet(project.artifacts)
    extraJars.each { pair ->
        def (a, jar) = pair
        def x = new org.apache.maven.artifact.DefaultArtifact(a.groupId, a.artifactId + '-libs-' + jar.name.replace('.jar', ''),
                a.baseVersion, a.scope, 'jar', null, jarHandler)
        x.file = jar
        all << x
    }
    project.resolvedArtifacts = all
    log.info("AAR libs/*.jar added: ${extraJars.collect { it[1].name }}")
}
log.info("AARs on the class path: ${libraries.size()}")

// ---- resources -------------------------------------------------------------------------------
// Debian's aapt (v1, Android 10) links against framework-res of API 29 and reads no aapt2-only syntax.
// Each AAR's res/ is copied to target/aar-res/ with:
//   <macro> definitions inlined at their @macro/ uses; <id name=".."/> written as <item type="id" ../>;
//   duplicate <attr> entries of a declare-styleable dropped; a declare-styleable's android:X that API 29
//   lacks renamed to a local attr android_X (same R.styleable field name, never set from XML);
//   <dimen>30%</dimen> written <item type="dimen">30%</item>;
//   @id/x in XML files written @+id/x (aapt2 takes forward references, aapt does not);
//   style items and values that name framework attrs/resources/enum constants API 29 lacks: dropped;
//   in other XML files such an attribute name is dropped, such an attribute value drops the whole file;
//   then whatever names a dropped resource is dropped too, until all local references resolve.
def fwPublic = new File(target, 'aar-res/framework-public.txt')
def fwEnums = new File(target, 'aar-res/framework-enums.txt')
if (!fwEnums.exists() || fwEnums.lastModified() < new File(frameworkRes).lastModified()) {
    fwPublic.parentFile.mkdirs()
    def dump = new ProcessBuilder(aapt, 'dump', '--values', 'resources', frameworkRes).redirectErrorStream(true).start()
    def names = new TreeSet(), idNames = [:], bags = [:], current = null
    dump.inputStream.eachLine { line ->
        def m = line =~ /spec resource 0x([0-9a-f]+) android:([a-z-]+\/[A-Za-z0-9_.]+): flags=0x([0-9a-f]+)/
        if (m.find()) {
            if ((Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) names << m.group(2)   // SPEC_PUBLIC
            if (m.group(2).startsWith('id/')) idNames[m.group(1)] = m.group(2).substring(3)
            return
        }
        def r = line =~ /^\s+resource 0x[0-9a-f]+ android:attr\/([A-Za-z0-9_.]+): <bag>/
        if (r.find()) { current = r.group(1); bags[current] = []; return }
        if (line =~ /^\s+resource /) { current = null; return }
        def k = line =~ /^\s+#\d+ \(Key=0x([0-9a-f]+)\)/
        if (current && k.find() && !k.group(1).startsWith('0100000')) bags[current] << k.group(1)
    }
    dump.waitFor()
    fwPublic.text = names.join('\n') + '\n'
    fwEnums.text = bags.findAll { it.value }.collect { n, keys -> n + ' ' + keys.collect { idNames[it] ?: it }.join(' ') }.join('\n') + '\n'
}
def fw = new HashSet(fwPublic.readLines())
def enums = [:]
fwEnums.eachLine { l -> def parts = l.split(' '); enums[parts[0]] = parts.drop(1) as Set }
// a value naming an enum/flag constant that API 29's attr lacks (e.g. windowLayoutInDisplayCutoutMode="always")
def unknownEnum = { String attr, String value ->
    def known = enums[attr]
    if (!known || value == null) return false
    def v = value.trim()
    if (!(v ==~ /[A-Za-z_][A-Za-z0-9_]*(\s*\|\s*[A-Za-z_][A-Za-z0-9_]*)*/)) return false
    v.split(/\s*\|\s*/).any { !known.contains(it) && it != 'true' && it != 'false' }
}
def fwHas = { String type, String name -> fw.contains(type + '/' + name) }
def ANDROID_NS = 'http://schemas.android.com/apk/res/android'
def refPattern = ~/[@?]\*?android:(?:([a-z-]+)\/)?([A-Za-z0-9_.]+)/
def unknownRef = { String s ->
    if (s == null || !s.contains('android:')) return false
    def m = s =~ refPattern
    while (m.find()) {
        if (m.group(0).contains('*')) return true
        def type = m.group(1) ?: 'attr'
        if (!fwHas(type, m.group(2))) return true
    }
    false
}
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def tf = javax.xml.transform.TransformerFactory.newInstance()
def parseXml = { File f -> dbf.newDocumentBuilder().parse(f) }
def writeXml = { doc, File f ->
    f.parentFile.mkdirs()
    def t = tf.newTransformer()
    t.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, 'UTF-8')
    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(f))
}
def elements = { node -> def l = []; def c = node.firstChild; while (c != null) { if (c.nodeType == 1) l << c; c = c.nextSibling }; l }

// pass 1: macros of every library
def macros = [:]
libraries.each { lib ->
    def res = new File(lib[1], 'res')
    if (!res.isDirectory()) return
    res.eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
        if (!f.text.contains('<macro')) return
        elements(parseXml(f).documentElement).findAll { it.localName == 'macro' }.each { macros[it.getAttribute('name')] = it.textContent.trim() }
    } }
}
def inlineMacros = { String s ->
    if (s == null || !s.contains('@macro/')) return s
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    s
}
def compatAttrs = new TreeSet()
def droppedLog = []
def filterValues = { doc, String where ->
    def root = doc.documentElement
    elements(root).each { el ->
        switch (el.localName) {
            case 'macro': root.removeChild(el); return
            case 'id':
                def item = doc.createElementNS(null, 'item'); item.setAttribute('type', 'id'); item.setAttribute('name', el.getAttribute('name'))
                root.replaceChild(item, el); return
            case 'declare-styleable':
                def seen = new HashSet()
                elements(el).each { a ->
                    def n = a.getAttribute('name')
                    if (!seen.add(n)) { el.removeChild(a); return }
                    if (n.startsWith('android:')) {   // a framework attr is only referenced here, never (re)defined
                        a.removeAttribute('format'); elements(a).each { a.removeChild(it) }
                    }
                    if (n.startsWith('android:') && !fwHas('attr', n.substring(8))) {
                        def local = 'android_' + n.substring(8)
                        a.setAttribute('name', local); compatAttrs << local
                        droppedLog << "${where}: styleable ${el.getAttribute('name')} ${n} -> ${local}"
                    }
                }
                return
            case 'style':
                def parent = el.getAttribute('parent')
                if (parent && parent.startsWith('android:') && !fwHas('style', parent.substring(8))) { droppedLog << "${where}: style ${el.getAttribute('name')} (parent ${parent})"; root.removeChild(el); return }
                if (parent && unknownRef(parent)) { droppedLog << "${where}: style ${el.getAttribute('name')} (parent ${parent})"; root.removeChild(el); return }
                elements(el).each { item ->
                    def n = item.getAttribute('name')
                    def txt = inlineMacros(item.textContent)
                    if ((n.startsWith('android:') && (!fwHas('attr', n.substring(8)) || unknownEnum(n.substring(8), txt))) || unknownRef(txt)) {
                        droppedLog << "${where}: style ${el.getAttribute('name')} item ${n}"; el.removeChild(item); return
                    }
                    if (txt != item.textContent) item.textContent = txt
                }
                return
            case 'dimen':
                if (el.textContent.trim().endsWith('%')) {   // aapt takes a fraction only as <item type="dimen">
                    def item = doc.createElementNS(null, 'item'); item.setAttribute('name', el.getAttribute('name')); item.setAttribute('type', 'dimen')
                    item.textContent = el.textContent; root.replaceChild(item, el); return
                }
                // fall through
            default:
                def txt = el.textContent
                if (unknownRef(txt)) { droppedLog << "${where}: ${el.localName} ${el.getAttribute('name')}"; root.removeChild(el); return }
                def t2 = inlineMacros(txt)
                if (t2 != txt && elements(el).isEmpty()) el.textContent = t2
        }
    }
}
class DropFile extends RuntimeException { DropFile(String m) { super(m) } }
def filterXml
filterXml = { el, String where ->
    def attrs = el.attributes
    for (int i = attrs.length - 1; i >= 0; i--) {
        def at = attrs.item(i)
        if (at.namespaceURI == ANDROID_NS && (!fwHas('attr', at.localName) || unknownEnum(at.localName, at.value))) { droppedLog << "${where}: android:${at.localName}"; el.removeAttributeNode(at); continue }
        def v = inlineMacros(at.value)
        if (v.startsWith('@id/')) v = '@+id/' + v.substring(4)   // aapt2 resolves forward id refs, aapt declares with @+id
        if (unknownRef(v)) { throw new DropFile("${where}: whole file (${at.name}=${v})") }
        if (v != at.value) at.value = v
    }
    elements(el).each { filterXml(it, where) }
}
def filteredRoot = new File(target, 'aar-res')
def resDirs = []
def docs = []          // [doc, dest file, isValues, where]
def fileDefs = new HashSet()
def typeOfDir = { String dirName -> dirName.split('-')[0] }
libraries.each { lib ->
    def (a, dir, pkg) = lib
    def res = new File(dir, 'res')
    if (!res.isDirectory() || !res.listFiles()) return
    def out = new File(filteredRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}/res")
    out.deleteDir()
    res.eachDir { typeDir ->
        typeDir.eachFile { f ->
            def dest = new File(out, typeDir.name + '/' + f.name)
            def isValues = typeDir.name.startsWith('values')
            def fileDef = typeOfDir(typeDir.name) + '/' + f.name.takeWhile { it != '.' }
            if (!f.name.endsWith('.xml')) { fileDefs << fileDef; dest.parentFile.mkdirs(); java.nio.file.Files.copy(f.toPath(), dest.toPath()); return }
            def where = "${a.artifactId}/${typeDir.name}/${f.name}"
            def doc = parseXml(f)
            try {
                if (isValues) filterValues(doc, where) else filterXml(doc.documentElement, where)
            } catch (DropFile e) { droppedLog << e.message; return }
            if (!isValues) fileDefs << fileDef
            docs << [doc, dest, isValues, where]
        }
    }
    resDirs << out
}
// the app's own res/ defines resources too
def appDocs = []
if (appRes.isDirectory()) appRes.eachDir { typeDir -> typeDir.eachFile { f ->
    if (!typeDir.name.startsWith('values')) fileDefs << typeOfDir(typeDir.name) + '/' + f.name.takeWhile { it != '.' }
    if (f.name.endsWith('.xml')) appDocs << [parseXml(f), null, typeDir.name.startsWith('values'), 'app']
} }

// Dropping an entry can leave others naming it (values-v31 colors naming dropped values-v31 colors):
// drop those too, until every local reference resolves.
def VALUE_TYPES = [string: 'string', color: 'color', dimen: 'dimen', bool: 'bool', integer: 'integer', fraction: 'fraction',
                   drawable: 'drawable', style: 'style', attr: 'attr', plurals: 'plurals', 'string-array': 'array',
                   'integer-array': 'array', array: 'array', 'declare-styleable': 'styleable']
def refOf = { String v ->     // "type/name" of a local resource reference, or null
    if (v == null) return null
    v = v.trim()
    def m = v =~ /^([@?])(\+)?(\*)?(?:([A-Za-z0-9_.]+):)?(?:([a-z-]+)\/)?([A-Za-z0-9_.$]+)$/
    if (!m.matches() || m.group(2) || m.group(4) == 'android' || v == '@null' || v == '@empty') return null
    def type = m.group(5) ?: (m.group(1) == '?' ? 'attr' : null)
    type ? type + '/' + m.group(6) : null
}
def collectDefs = { Set defs ->
    defs.addAll(fileDefs)
    (docs + appDocs).each { d ->
        def (doc, dest, isValues) = d
        def walk
        walk = { el ->
            for (int i = 0; i < el.attributes.length; i++) {
                def v = el.attributes.item(i).value
                if (v.startsWith('@+id/')) defs << 'id/' + v.substring(5)
            }
            elements(el).each { walk(it) }
        }
        walk(doc.documentElement)
        if (!isValues) return
        elements(doc.documentElement).each { el ->
            def n = el.getAttribute('name')
            def type = el.localName == 'item' ? el.getAttribute('type') : VALUE_TYPES[el.localName]
            if (type) defs << type + '/' + n
            if (el.localName == 'attr') elements(el).each { defs << 'id/' + it.getAttribute('name') }
            if (el.localName == 'declare-styleable') elements(el).each { at ->
                def an = at.getAttribute('name')
                if (!an.startsWith('android:')) { defs << 'attr/' + an; elements(at).each { defs << 'id/' + it.getAttribute('name') } }
            }
        }
    }
    defs
}
for (int round = 0; round < 10; round++) {
    def defs = collectDefs(new HashSet())
    def undefined = { String v -> def r = refOf(v); r != null && !defs.contains(r) }
    int removed = 0
    docs.each { d ->
        def (doc, dest, isValues, where) = d
        def root = doc.documentElement
        if (isValues) {
            elements(root).each { el ->
                if (el.localName == 'style') {
                    def parent = el.getAttribute('parent')
                    if (parent && !parent.startsWith('@') && !parent.startsWith('android:')) parent = '@style/' + parent
                    if (parent && undefined(parent)) { droppedLog << "${where}: style ${el.getAttribute('name')} (parent gone)"; root.removeChild(el); removed++; return }
                    elements(el).each { item -> if (undefined(item.textContent)) { droppedLog << "${where}: style ${el.getAttribute('name')} item ${item.getAttribute('name')} (value gone)"; el.removeChild(item); removed++ } }
                } else if (elements(el).isEmpty() && undefined(el.textContent)) {
                    droppedLog << "${where}: ${el.localName} ${el.getAttribute('name')} (value gone)"; root.removeChild(el); removed++
                } else if (el.localName.endsWith('array')) {
                    elements(el).each { it2 -> if (undefined(it2.textContent)) { el.removeChild(it2); removed++ } }
                }
            }
        } else {
            def walk
            walk = { el ->
                for (int i = el.attributes.length - 1; i >= 0; i--) {
                    def at = el.attributes.item(i)
                    if (undefined(at.value)) { droppedLog << "${where}: ${at.name}=${at.value} (value gone)"; el.removeAttributeNode(at); removed++ }
                }
                elements(el).each { walk(it) }
            }
            walk(root)
        }
    }
    if (removed == 0) break
}
docs.each { d -> writeXml(d[0], d[1]) }
if (compatAttrs) {
    def compat = new File(filteredRoot, '_compat/res/values/attrs.xml')
    compat.parentFile.mkdirs()
    compat.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
        compatAttrs.collect { "    <attr name=\"${it}\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>" }.join('\n') +
        '\n</resources>\n'
    resDirs << compat.parentFile.parentFile
}
new File(target, 'aar-res/dropped.txt').text = droppedLog.join('\n') + '\n'
log.info("AAR resources: ${resDirs.size()} res dirs, ${macros.size()} macros inlined, ${compatAttrs.size()} styleable attrs renamed, ${droppedLog.size()} entries dropped/renamed (target/aar-res/dropped.txt)")
new File(target, 'aars/res-dirs.txt').text = resDirs.join('\n') + '\n'

// ---- manifest: the app's, plus the <application> entries of the compile-scope AARs' manifests ----
// (androidx.startup's InitializationProvider and its meta-data from lifecycle-process, emoji2, ...;
// providers of the same name are joined). No other merging rules; test-scope AARs are left out, as AGP does.
def appPackage = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
def mergedManifest = new File(target, 'AndroidManifest.xml')
def TOOLS_NS = 'http://schemas.android.com/tools'
def mdoc = parseXml(manifest)
def mapp = elements(mdoc.documentElement).find { it.localName == 'application' }
def nameOf = { el, String pkg ->
    def n = el.getAttributeNS(ANDROID_NS, 'name')
    n.startsWith('.') ? pkg + n : n
}
libraries.each { lib ->
    def (a, dir, pkg) = lib
    if (!(a.scope in ['compile', 'runtime'])) return
    def lm = new File(dir, 'AndroidManifest.xml')
    if (!lm.exists() || !lm.text.contains('<application')) return
    def ldoc = parseXml(lm)
    def lapp = elements(ldoc.documentElement).find { it.localName == 'application' }
    elements(lapp).each { el ->
        if (el.getAttributeNS(TOOLS_NS, 'node') == 'remove') return
        def name = nameOf(el, pkg)
        def same = elements(mapp).find { it.localName == el.localName && nameOf(it, appPackage) == name }
        if (same == null) {
            def copy = mdoc.importNode(el, true)
            if (el.getAttributeNS(ANDROID_NS, 'name').startsWith('.')) copy.setAttributeNS(ANDROID_NS, 'android:name', name)
            mapp.appendChild(copy)
        } else {
            elements(el).each { child ->
                def cn = child.getAttributeNS(ANDROID_NS, 'name')
                if (!elements(same).any { it.localName == child.localName && it.getAttributeNS(ANDROID_NS, 'name') == cn }) same.appendChild(mdoc.importNode(child, true))
            }
        }
    }
}
def fixPlaceholders
fixPlaceholders = { el ->
    for (int i = 0; i < el.attributes.length; i++) {
        def at = el.attributes.item(i)
        if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPackage)
    }
    elements(el).each { fixPlaceholders(it) }
}
fixPlaceholders(mdoc.documentElement)
filterXml(mdoc.documentElement, 'AndroidManifest.xml')
writeXml(mdoc, mergedManifest)

// ---- aapt: resources.ap_, the app's R.java (final ids) and R.txt ------------------------------
genDir.deleteDir(); genDir.mkdirs()
def symDir = new File(target, 'aars')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', mergedManifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', apk.path,
           '--output-text-symbols', symDir.path, '-S', appRes.path]
resDirs.each { cmd << '-S'; cmd << it.path }
def appAssets = new File(base, 'src/main/assets')
if (appAssets.isDirectory()) { cmd << '-A'; cmd << appAssets.path }
new File(target, 'aars/aapt-cmd.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
def rc = proc.waitFor()
new File(target, 'aars/aapt.log').text = out
if (rc != 0) {
    log.error(out.readLines().findAll { !it.startsWith('warning') && it.trim() }.take(40).join('\n'))
    throw new IllegalStateException("aapt failed (${rc}); see target/aars/aapt.log")
}

// ---- each library's R: the symbols of its own R.txt, with the ids aapt gave them above --------
def appSyms = [:]
new File(symDir, 'R.txt').eachLine { l ->
    def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m.matches()) appSyms[m.group(2) + ' ' + m.group(3)] = m.group(4)
}
def libSyms = [:]   // package -> type -> name -> [kind, value]
def missing = []
libraries.each { lib ->
    def (a, dir, pkg) = lib
    def rtxt = new File(dir, 'R.txt')
    if (!pkg || pkg == appPackage || !rtxt.exists() || rtxt.length() == 0) return
    def types = libSyms.computeIfAbsent(pkg) { new TreeMap() }
    rtxt.eachLine { l ->
        def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
        if (!m.matches()) return
        def (kind, type, name) = [m.group(1), m.group(2), m.group(3)]
        def v = appSyms[type + ' ' + name]
        if (v == null) { missing << "${pkg}.R.${type}.${name}"; v = kind == 'int[]' ? '{ }' : '0' }
        types.computeIfAbsent(type) { new TreeMap() }[name] = [kind, v]
    }
}
libSyms.each { pkg, types ->
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\n/** Generated from the library's R.txt with the app's resource ids. */\npublic final class R {\n    private R() {}\n"
        types.each { type, syms ->
            w << "    public static final class ${type} {\n        private ${type}() {}\n"
            syms.each { name, kv -> w << "        public static final ${kv[0]} ${name} = ${kv[1]};\n" }
            w << "    }\n"
        }
        w << "}\n"
    }
}
new File(target, 'aars/r-missing.txt').text = missing.join('\n') + '\n'
// the same table read from the other packages the code names (one resource table, the same ids)
def appR = new File(genDir, appPackage.replace('.', '/') + '/R.java')
(project.properties['r.packages'] ?: '').split(/[,\s]+/).findAll { it }.each { pkg ->
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = appR.text.replaceFirst(/package\s+[\w.]+;/, "package ${pkg};")
}
project.addCompileSourceRoot(genDir.path)
log.info("aapt: ${apk.name}, ${appPackage}.R and ${libSyms.size()} library R classes (${missing.size()} symbols not in the app's table: target/aars/r-missing.txt)")

// ---- Robolectric: where the app's manifest and resources are ----------------------------------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""

// ---- sources: src/main/java less src/build/excluded.txt ---------------------------------------
def javaRoot = new File(base, 'src/main/java')
def included = new File(target, 'src-included')
def excludedFile = new File(base, 'src/build/excluded.txt')
def fsys = java.nio.file.FileSystems.default
def matchers = excludedFile.exists() ? excludedFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
        .collect { fsys.getPathMatcher('glob:' + it) } : []
def kept = 0, dropped = 0
def wanted = new HashSet()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaRoot.toPath().relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) { dropped++; return }
    kept++
    wanted << rel.toString()
    def dest = new File(included, rel.toString())
    if (!dest.exists() || dest.lastModified() != f.lastModified() || dest.length() != f.length()) {
        dest.parentFile.mkdirs()
        java.nio.file.Files.copy(f.toPath(), dest.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (included.exists()) included.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!wanted.contains(included.toPath().relativize(f.toPath()).toString())) f.delete()
}
project.compileSourceRoots.remove(javaRoot.path)
project.compileSourceRoots.remove(javaRoot.absolutePath)
project.addCompileSourceRoot(included.path)
def stubs = new File(base, 'stubs')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
log.info("sources: ${kept} files of src/main/java built, ${dropped} on src/build/excluded.txt")
