#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources): unpacks the AARs onto the class paths,
pins the first commit's resource ids, runs aapt for the resources apk and R (compiled here into target/classes: the first commit's R.java
files, excluded from Maven's compile, share their paths), merges the app's assets with the device
tool stand-ins of stubs/assets, and writes
Robolectric's test_config.properties. Usage: build-android.py <framework-res.apk>"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
BASE = os.path.dirname(os.path.abspath(__file__))
T = os.path.join(BASE, 'target')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(T, 'assets')
FIRST_R = ['src/main/java/com/example/ourom/R.java', 'src/main/java/com/base/common/R.java',
           'src/main/java/androidx/lifecycle/runtime/R.java']
EXTRA = ['com.base.common', 'androidx.lifecycle.runtime']


def unzip_classes(aar, dest):
    """Unzips an AAR's classes.jar and libs/*.jar into dest; returns the R packages its classes name."""
    named = set()
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                jar = os.path.join(T, 'tmp.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read(n))
                with zipfile.ZipFile(jar) as j:
                    for e in j.namelist():
                        if e.endswith('/') or e.endswith('module-info.class') or e == 'META-INF/MANIFEST.MF':
                            continue
                        data = j.read(e)
                        if e.endswith('.class'):
                            named.update(m.decode() for m in re.findall(rb'([a-z][a-z0-9_/]*)/R\$', data))
                        out = os.path.join(dest, e)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(data)
                os.remove(jar)
    return named


def fix_values(resdir):
    """aapt1 rejects some aapt2-era values: rewrite them in the unzipped copy."""
    for path in glob.glob(os.path.join(resdir, 'values*/*.xml')):
        with open(path, encoding='utf-8') as f:
            s = f.read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
        if t != s:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(t)


def defined(resdir):
    """(type, name) of every resource the project's res/ defines."""
    out = set()
    for path in glob.glob(os.path.join(resdir, '*/*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        if folder != 'values':
            out.add((folder, os.path.basename(path).split('.')[0]))
        with open(path, encoding='utf-8', errors='replace') as f:
            s = f.read()
        out.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_.]+)', s))
        if folder == 'values':
            for tag, name in re.findall(r'<([a-z-]+)\s+name="([^"]+)"', s):
                typ = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                       'attr': None, 'item': None, 'eat-comment': None, 'public': None}.get(tag, tag)
                if typ:
                    out.add((typ, name))
            out.update((t, n) for t, n in re.findall(r'<item\s+type="([a-z]+)"\s+name="([^"]+)"', s))
            out.update((t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="([a-z]+)"', s))
    return {(t, n.replace('.', '_')): n for t, n in out}


def public_xml(resdir, dest):
    """Pins the first commit's ids (attr and anim aside: aapt1 can't) for what res/ defines."""
    names = defined(resdir)
    pins, seen = [], set()
    for r in FIRST_R:
        typ = None
        for line in open(os.path.join(BASE, r), encoding='utf-8'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m:
                typ = m.group(1)
                continue
            m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and typ not in ('attr', 'anim', 'styleable') and (typ, m.group(1)) in names \
                    and (typ, m.group(1)) not in seen:
                seen.add((typ, m.group(1)))
                pins.append(f'    <public type="{typ}" name="{names[(typ, m.group(1))]}" id="0x{int(m.group(2), 0):08x}"/>')
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values/public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(pins) + '\n</resources>\n')


def main():
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    res_dirs, named, packages = [], set(), {}
    for aar in sorted(glob.glob(os.path.join(T, 'aars/*.aar'))):
        name = os.path.basename(aar)[:-4]
        root = os.path.join(T, 'aar', name)
        shutil.rmtree(root, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(root, [n for n in z.namelist() if n.startswith('res/') or n == 'AndroidManifest.xml'])
        named |= unzip_classes(aar, classes)
        if os.path.isdir(os.path.join(root, 'res')):
            fix_values(os.path.join(root, 'res'))
            res_dirs.append(os.path.join(root, 'res'))
        m = re.search(r'package="([^"]+)"', open(os.path.join(root, 'AndroidManifest.xml')).read())
        packages[m.group(1)] = root
    for aar in sorted(glob.glob(os.path.join(T, 'test-aars/*.aar'))):
        unzip_classes(aar, test_classes)

    # The app's res/ with the id pins, and one values file declaring every id any layout names.
    app_res = os.path.join(T, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(RES, app_res)
    public_xml(RES, app_res)
    ids = set()
    for d in [RES] + res_dirs:
        for path in glob.glob(os.path.join(d, '*/*.xml')):
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', open(path, encoding='utf-8', errors='replace').read()))
    ids_res = os.path.join(T, 'ids-res/values')
    os.makedirs(ids_res, exist_ok=True)
    with open(os.path.join(ids_res, 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

    extra = EXTRA + sorted(p for p in packages if p.replace('.', '/') in named and p not in EXTRA)
    gen = os.path.join(T, 'generated-sources/aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(T, 'android'), exist_ok=True)
    apk = os.path.join(T, 'android/resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-S', app_res, '-S', os.path.dirname(ids_res)]
    for d in res_dirs:
        cmd += ['-S', d]
    shutil.rmtree(ASSETS, ignore_errors=True)
    os.makedirs(ASSETS)
    for d in (os.path.join(BASE, 'src/main/assets'), os.path.join(BASE, 'stubs/assets')):
        if os.path.isdir(d):
            shutil.copytree(d, ASSETS, dirs_exist_ok=True)
    cmd += ['-A', ASSETS]
    cmd += ['-J', gen, '-F', apk, '--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    sources = glob.glob(os.path.join(gen, '**/R.java'), recursive=True)
    for path in sources:
        with open(path, encoding='utf-8') as f:
            s = f.read()
        with open(path, 'w', encoding='utf-8') as f:
            f.write(re.sub(r'[ \t]*/\*\*.*?\*/\n', '', s, flags=re.S))
    subprocess.run(['javac', '-nowarn', '-d', classes] + sources, check=True)

    props = os.path.join(T, 'generated-test-resources/com/android/tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                f'android_merged_assets={ASSETS}\nandroid_custom_package=com.example.ourom\n')


main()
