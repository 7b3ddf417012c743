#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project root, after
# maven-dependency-plugin copied every AAR to target/aar-files. It:
#  1. unpacks each AAR to target/aar/NAME and its classes.jar + libs/*.jar into target/classes;
#  2. fixes up the library res copies so that Debian's aapt (v1, framework API 29) links them;
#  3. runs aapt: R.java for the app and every library package -> target/generated-sources/r,
#     resources -> target/resources.ap_;
#  4. trims R.java (javadoc) and aliases the dropped android: styleable fields (android:lStar);
#  5. writes Robolectric's target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$ROOT/src/main/AndroidManifest.xml
RES=$ROOT/src/main/res
ASSETS=$ROOT/src/main/assets
R_DIR=$T/generated-sources/r

command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "aapt.sh: needs 'apt-get install -y aapt android-framework-res'" >&2; exit 1; }

rm -rf "$T/aar" "$R_DIR"
mkdir -p "$T/aar" "$T/classes" "$R_DIR" "$T/test-classes/com/android/tools"

# 1. unpack
RES_ARGS=()
PKGS=()
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# 2. res fix-ups (copies under target/aar only); prints the dropped android: attrs
aapt dump resources "$FW" | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's|android:attr/||' | sort -u > "$T/aar/framework-attrs.txt"
DROPPED=$(python3 - "$T/aar" <<'EOF'
import os, re, shutil, sys
top = sys.argv[1]
fw = set(open(os.path.join(top, "framework-attrs.txt")).read().split())
dropped = set()

def fix_styleable(m):
    body, seen, out = m.group(2), set(), []
    for a in re.finditer(r'<attr\b[^>]*?/>|<attr\b.*?</attr>|<!--.*?-->|<[^>]*>|[^<]+|.', body, re.S):
        s = a.group(0)
        n = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', s)
        if n:
            name = n.group(1)
            if name.startswith("android:"):
                if name[8:] not in fw:
                    dropped.add(name[8:]); continue
                s = re.sub(r'\s+format="[^"]*"', '', s)
            if name in seen:
                continue
            seen.add(name)
        out.append(s)
    return m.group(1) + "".join(out) + m.group(3)

for lib in sorted(os.listdir(top)):
    res = os.path.join(top, lib, "res")
    if not os.path.isdir(res):
        continue
    for q in os.listdir(res):  # -v30 and later: lStar, system_* colours
        v = re.search(r'-v(\d+)(-|$)', q)
        if v and int(v.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, q))
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    texts = {p: open(p, encoding="utf-8").read() for p in files}
    macros = {}
    for t in texts.values():
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for p, t in texts.items():
        o = t
        if macros:
            t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', t, flags=re.S)
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if os.path.basename(os.path.dirname(p)).startswith("values"):
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            t = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, t, flags=re.S)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(p, "w", encoding="utf-8").write(t)
print(" ".join(sorted(dropped)))
EOF
)
echo "aapt.sh: dropped android: attrs from library styleables: ${DROPPED:-none}"

# 3. aapt (app res first = highest priority)
APP_ARGS=(-S "$RES")
[ -d "$ASSETS" ] && APP_ARGS+=(-A "$ASSETS")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${APP_ARGS[@]}" "${RES_ARGS[@]}" \
  -I "$FW" -J "$R_DIR" --extra-packages "$EXTRA" -F "$T/resources.ap_"

# 4. R.java: drop javadoc; alias S_android_X = S_X for each dropped attr X
find "$R_DIR" -name R.java -print0 | while IFS= read -r -d '' r; do
  perl -0pi -e 's{/\*\*.*?\*/\n?}{}gs' "$r"
  for a in $DROPPED; do
    perl -0pi -e 'my $a = "'"$a"'"; my %have = map { $_ => 1 } /int (\w+_android_$a)\b/g;
      s{^(\s*)public static final int (\w+)_$a\s*=\s*(\d+);$}{
        $have{"$2_android_$a"} ? $& : "$&\n$1public static final int $2_android_$a = $3;" }gme' "$r"
  done
done

# 5. Robolectric's resource config
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "aapt.sh: R for $APP_PKG + ${#PKGS[@]} library packages"
