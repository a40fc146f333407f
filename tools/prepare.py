#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see README.md).

1. target/app-src: links to every source under src/main/java and stubs/ except the files that
   out-of-build.txt lists (first-commit files that do not compile yet).
2. The AARs that pom.xml names: classes.jar and libs/*.jar unpacked into target/classes (test-scope
   ones into target/test-classes), their res/ copied and mended so that Debian's aapt 1 reads them.
3. aapt: R.java of com.dorritor.kr.catalogue, the resource APK that Robolectric reads, an R class for
   each library package (the fields of its R.txt, valued from the app's R), and
   com/android/tools/test_config.properties for Robolectric.
Usage: prepare.py <local maven repository>
"""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
REPO = sys.argv[1]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dorritor.kr.catalogue'
POM_NS = '{http://maven.apache.org/POM/4.0.0}'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def link_sources():
    listed = set()
    with open(os.path.join(ROOT, 'out-of-build.txt')) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                listed.add(line)
    out = os.path.join(TARGET, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    for top in ('src/main/java', 'stubs'):
        for dirpath, _, names in os.walk(os.path.join(ROOT, top)):
            for name in names:
                if not name.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, name), ROOT)
                if rel in listed:
                    continue
                dest = os.path.join(out, top.replace('/', '_'), os.path.relpath(rel, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.join(ROOT, rel), dest)


def aars():
    """(path, artifactId, test scope) of each AAR that pom.xml names, dependents first."""
    pom = ET.parse(os.path.join(ROOT, 'pom.xml')).getroot()
    found = []
    for d in pom.find(POM_NS + 'dependencies'):
        if d.findtext(POM_NS + 'type') != 'aar':
            continue
        g, a, v = (d.findtext(POM_NS + k) for k in ('groupId', 'artifactId', 'version'))
        base = os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}')
        deps = set()
        if os.path.exists(base + '.pom'):
            for dep in ET.parse(base + '.pom').getroot().iter(POM_NS + 'dependency'):
                deps.add(f"{dep.findtext(POM_NS + 'groupId')}_{dep.findtext(POM_NS + 'artifactId')}")
        found.append((base + '.aar', f'{g}_{a}', d.findtext(POM_NS + 'scope') == 'test', deps))
    # order: a library before the libraries it depends on
    names = {a for _, a, _, _ in found}
    ordered, seen = [], set()

    def visit(item, stack=()):
        if item[1] in seen:
            return
        seen.add(item[1])
        for other in found:
            if item[1] in other[3] and other[1] not in stack:
                visit(other, stack + (item[1],))
        ordered.append(item)
    for item in found:
        visit(item)
    assert names == {a for _, a, _, _ in ordered}
    return [(p, a, t) for p, a, t, _ in ordered]


def unpack_classes(aar, name, test):
    dest = os.path.join(TARGET, 'test-classes' if test else 'classes')
    stamp = os.path.join(TARGET, 'aar', name + '.classes')
    if os.path.exists(stamp) and os.path.exists(dest):
        return
    os.makedirs(dest, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for jar in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for n in j.namelist():
                    if n.endswith('/') or n in ('META-INF/MANIFEST.MF', 'module-info.class') \
                            or n.startswith('META-INF/versions/') or n.endswith('module-info.class'):
                        continue
                    out = n
                    if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                        out = f'META-INF/{name}-{os.path.basename(n)}'
                    path = os.path.join(dest, out)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(j.read(n))
    open(stamp, 'w').close()


# ---- resources ---------------------------------------------------------------------------------

def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z\-]+/[A-Za-z0-9_.]+)', out))


def neutral(kind):
    return {'color': '#ff808080', 'dimen': '0dp', 'integer': '0', 'bool': 'false'}.get(kind, '@null')


class ResFixer:
    def __init__(self, known):
        self.known = known
        self.macros = {}
        self.renamed = set()

    def known_ref(self, ref):
        m = re.match(r'^[@?](?:\*)?android:(?:([a-z\-]+)/)?([A-Za-z0-9_.]+)$', ref.strip())
        if not m:
            return True
        kind = m.group(1) or 'attr'
        if ref.strip().startswith('?'):
            kind = 'attr' if m.group(1) in (None, 'attr') else m.group(1)
        return f'{kind}/{m.group(2)}' in self.known

    @staticmethod
    def style_ref(parent):
        """A style's parent as a reference: 'android:Theme.X' names the style android:style/Theme.X."""
        ref = parent.lstrip('@')
        if ref.startswith('android:') and '/' not in ref:
            ref = 'android:style/' + ref[8:]
        return '@' + ref

    def known_attr(self, name):
        return not name.startswith('android:') or f'attr/{name[8:]}' in self.known

    def fix_values(self, root, folder):
        for parent in list(root.iter()):
            for child in list(parent):
                tag = child.tag
                if tag in ('overlayable', 'staging-public-group', 'staging-public-group-final', 'public', 'public-group'):
                    parent.remove(child)
                elif tag == 'macro':
                    parent.remove(child)
                elif tag == 'id':
                    child.tag = 'item'
                    child.set('type', 'id')
                    child.text = None
                elif tag == 'dimen' and child.text and child.text.strip().endswith('%'):
                    child.tag = 'item'
                    child.set('type', 'dimen')
                    child.set('format', 'fraction')
                elif tag == 'declare-styleable':
                    seen = set()
                    for attr in list(child):
                        n = attr.get('name') or ''
                        if n in seen:
                            child.remove(attr)
                            continue
                        seen.add(n)
                        if n.startswith('android:'):
                            if not self.known_attr(n):
                                attr.set('name', 'android_' + n[8:])
                                attr.attrib.pop('format', None)
                                self.renamed.add('android_' + n[8:])
                            else:
                                attr.attrib.pop('format', None)
                                for sub in list(attr):
                                    attr.remove(sub)
                elif tag == 'item' and parent.tag == 'style':
                    if not self.known_attr(child.get('name', '')):
                        parent.remove(child)
                        continue
                if child in list(parent):
                    self.fix_text(child, tag)
            if parent.tag == 'style' and parent.get('parent') and not self.known_ref(self.style_ref(parent.get('parent'))) \
                    and parent.get('parent').startswith(('@android:', 'android:')):
                parent.attrib.pop('parent')

    def fix_text(self, el, kind):
        if el.text and el.text.strip():
            t = el.text.strip()
            m = re.match(r'^@macro/(.+)$', t)
            if m and m.group(1) in self.macros:
                el.text = self.macros[m.group(1)]
                t = el.text.strip()
            if t.startswith(('@android:', '?android:', '@*android:', '?attr/android:')) and not self.known_ref(t):
                el.text = neutral(el.get('type', kind) if kind == 'item' else kind)

    def fix_xml(self, root, folder):
        for el in root.iter():
            for k in list(el.attrib):
                v = el.attrib[k]
                if k.startswith('{%s}' % ANDROID_NS) and f'attr/{k.split("}")[1]}' not in self.known:
                    del el.attrib[k]
                    continue
                m = re.match(r'^@macro/(.+)$', v)
                if m and m.group(1) in self.macros:
                    v = el.attrib[k] = self.macros[m.group(1)]
                if v.startswith(('@android:', '?android:', '@*android:')) and not self.known_ref(v):
                    el.attrib[k] = neutral('color' if folder.startswith('color') else '')
                elif v.startswith('@id/'):
                    el.attrib[k] = '@+id/' + v[4:]


def aar_meta(z):
    """The AAR's package (from its manifest) and its R.txt, each None when absent."""
    names = z.namelist()
    package = ET.fromstring(z.read('AndroidManifest.xml')).get('package') if 'AndroidManifest.xml' in names else None
    rtxt = z.read('R.txt').decode() if 'R.txt' in names else None
    return package, rtxt


def copy_res(aar, name, fixer, dest_root):
    dest = os.path.join(dest_root, name)
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        package, rtxt = aar_meta(z)
        names = z.namelist()
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        # macros first (material declares them in values)
        for n in res:
            if '/values' in n and n.endswith('.xml'):
                for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', z.read(n)):
                    fixer.macros[m.group(1).decode()] = m.group(2).decode()
        for n in res:
            folder = n.split('/')[1]
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                try:
                    tree = ET.ElementTree(ET.fromstring(data))
                except ET.ParseError:
                    continue
                if folder.startswith('values'):
                    fixer.fix_values(tree.getroot(), folder)
                else:
                    fixer.fix_xml(tree.getroot(), folder)
                ET.register_namespace('android', ANDROID_NS)
                ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
                ET.register_namespace('tools', 'http://schemas.android.com/tools')
                data = ET.tostring(tree.getroot(), encoding='utf-8', xml_declaration=True)
            with open(path, 'wb') as f:
                f.write(data)
    return (os.path.join(dest, 'res') if os.path.isdir(os.path.join(dest, 'res')) else None), package, rtxt


def implied_parents(all_dirs, out, attrs):
    """aapt 1 takes a style 'A.B' without a parent as a child of 'A', and fails where no 'A' exists
    (aapt 2 drops such a parent): the missing 'A' styles are written empty, which is the same."""
    styles, wanted = set(), set()
    for d in all_dirs:
        for folder in os.listdir(d):
            if not folder.startswith('values'):
                continue
            for n in os.listdir(os.path.join(d, folder)):
                if n.endswith('.xml'):
                    for m in re.finditer(r'<style name="([^"]+)"([^>]*)>', open(os.path.join(d, folder, n), encoding='utf-8').read()):
                        styles.add(m.group(1))
                        if 'parent=' not in m.group(2):
                            wanted.add(m.group(1))
    missing = set()
    for name in wanted:
        while '.' in name:
            name = name.rsplit('.', 1)[0]
            if name in styles:
                break
            missing.add(name)
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'implied.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'  <style name="{n}" />\n' for n in sorted(missing))
                + ''.join(f'  <attr name="{n}" format="reference|float|color|dimension|integer|boolean|string" />\n'
                          for n in sorted(attrs)) + '</resources>\n')


def app_r_fields(r_java):
    fields, kind = {}, None
    for line in open(r_java):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int(\[\])? (\w+)', line)
        if m and kind:
            fields.setdefault(kind, set()).add(m.group(2))
    return fields


def library_r(package, rtxts, fields, out_dir):
    kinds = {}
    for rtxt in rtxts:
        for line in rtxt.splitlines():
            parts = line.split(' ', 3)
            if len(parts) >= 3:
                kinds.setdefault(parts[1], {})[parts[2]] = parts[0]
    lines = [f'package {package};', '', 'public final class R {']
    for kind in sorted(kinds):
        lines.append(f'  public static final class {kind} {{')
        for name, jtype in sorted(kinds[kind].items()):
            if name in fields.get(kind, ()):
                lines.append(f'    public static {jtype} {name} = {APP_PACKAGE}.R.{kind}.{name};')
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_dir, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def resources(libs):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    app_res = os.path.join(ROOT, 'src/main/res')
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    lib_res_root = os.path.join(TARGET, 'aar-res')
    key = hashlib.sha1(repr([(a, os.path.getsize(p)) for p, a, _ in libs]).encode()).hexdigest()
    stamp = os.path.join(lib_res_root, 'stamp')
    fixer = ResFixer(framework_names())
    packages = {}
    res_dirs = []
    reuse = os.path.exists(stamp) and open(stamp).read() == key
    for path, name, test in libs:
        if test:
            continue
        if reuse:
            d = os.path.join(lib_res_root, name)
            res = os.path.join(d, 'res') if os.path.isdir(os.path.join(d, 'res')) else None
            with zipfile.ZipFile(path) as z:
                package, rtxt = aar_meta(z)
        else:
            res, package, rtxt = copy_res(path, name, fixer, lib_res_root)
        if res:
            res_dirs.append(res)
        if package and rtxt and rtxt.strip():
            packages.setdefault(package, []).append(rtxt)
    if not reuse:
        implied_parents(res_dirs + ([app_res] if os.path.isdir(app_res) else []), os.path.join(lib_res_root, 'implied'), fixer.renamed)
        with open(stamp, 'w') as f:
            f.write(key)
    res_dirs.append(os.path.join(lib_res_root, 'implied'))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--no-crunch', '--auto-add-overlay', '--no-version-vectors',
           '--custom-package', APP_PACKAGE, '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit('aapt failed')
    fields = app_r_fields(os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java'))
    for package, rtxts in packages.items():
        if package != APP_PACKAGE:
            library_r(package, rtxts, fields, gen)
    props = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    os.makedirs(os.path.join(TARGET, 'aar'), exist_ok=True)
    link_sources()
    libs = aars()
    for path, name, test in libs:
        unpack_classes(path, name, test)
    resources(libs)


if __name__ == '__main__':
    main()
