#!/bin/bash
# Android build steps that Maven has no plugin for (run by maven-antrun-plugin at generate-sources):
#  1. unpack each AAR that maven-dependency-plugin copied to $OUT/aars (all scopes) into $OUT/aar/<name>/;
#     unzip its classes.jar (+ libs/*.jar) into target/classes (test-scope AARs such as androidx.test:monitor too)
#  2. run Debian's aapt (v1) over the app's res/ + every AAR's res/, against Debian's framework-res.apk (API 29):
#     R.java for the app package, the binary resource apk $OUT/resources.ap_ for Robolectric, and R.txt;
#     then R.java for every library package that has resources, holding only the symbols of its R.txt
#  3. write com/android/tools/test_config.properties (Robolectric's build-system API) into target/test-classes
# usage: android-resources.sh <basedir> <builddir> <app-package> [extra-packages]
#   extra-packages: colon-separated packages that get a full copy of the app's R (aapt --extra-packages),
#   for sources that use an R class of a package other than the manifest's (e.g. a renamed module)
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; EXTRA=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unz() { # unz <zip> <dir> [unzip options, e.g. -x pattern]: unzip, else the JDK's jar tool (options ignored)
  local z=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" || [ $? -eq 11 ]   # 11: nothing matched
  else (cd "$d" && jar xf "$z"); fi
}
normalize_res() { # AAR resources are written for aapt2; rewrite what aapt v1 rejects
  # <id name="x"/> (aapt2 short form) -> <item type="id" name="x"/>
  # <attr format="f" name="android:x"/> inside a declare-styleable: aapt v1 takes it for a redefinition
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  # a layout may use @id/x before the line that declares @+id/x: aapt2 allows it, aapt v1 does not
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}
unpack_aars() { # unpack_aars <aar-copy-dir> <classes-dir>
  local src=$1 classes=$2 a d j
  [ -d "$src" ] || return 0
  for a in "$src"/*.aar; do
    [ -e "$a" ] || continue
    local d=$OUT/aar/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; unz "$a" "$d"
      if [ -d "$d/res" ] && [ -z "${AAPT_NO_NORMALIZE:-}" ]; then normalize_res "$d/res"; fi
      [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$classes" -x 'META-INF/MANIFEST.MF'
      for j in "$d"/libs/*.jar; do
        if [ -e "$j" ]; then unz "$j" "$classes" -x 'META-INF/MANIFEST.MF'; fi
      done
    fi
  done
}
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes/com/android/tools"
unpack_aars "$OUT/aars" "$OUT/classes"

GEN=$OUT/generated-sources/r
rm -rf "$GEN" "$OUT/r-txt"; mkdir -p "$GEN" "$OUT/r-txt"
resargs=(); libs=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  # a library needs its own R class only if it declares resources (non-empty R.txt)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then libs+=("$d"); fi
done
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT/r-txt" \
  ${EXTRA:+--extra-packages "$EXTRA"}

# R.java of each library package: only the symbols of its R.txt (as the Android Gradle plugin does;
# an AAR's R.txt lists its own and its dependencies' resources), with the ids aapt gave them above.
# Skipped when the sources already hold that R class (e.g. a checked-in androidx/cardview/R.java).
nlib=0
for d in "${libs[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  dir=$GEN/${p//.//}
  [ -f "$dir/R.java" ] && continue                     # two AARs with one package
  [ -f "$BASE/src/main/java/${p//.//}/R.java" ] && { echo "android-resources: keeping src/main/java/${p//.//}/R.java" >&2; continue; }
  mkdir -p "$dir"
  awk -v pkg="$p" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    {
      key = $2 " " $3
      if (!(key in val)) { missing++; v = ($1 == "int[]") ? "{ }" : "0" } else v = val[key]
      if ($2 != cls) { if (cls != "") print "  }"; cls = $2; print "  public static final class " cls " {" }
      if ($1 == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " $3 " = {" v "};" }
      else print "    public static final int " $3 " = " v ";"
    }
    BEGIN { print "package " pkg ";\n\n/** Generated by build/android-resources.sh from R.txt. */\npublic final class R {\n  private R() {}" }
    END { if (cls != "") print "  }"; print "}"; if (missing) print "android-resources: " pkg ": " missing " symbols not in the app R.txt (set to 0)" > "/dev/stderr" }
  ' "$OUT/r-txt/R.txt" <(sort -s -k2,2 "$d/R.txt") > "$dir/R.java"
  nlib=$((nlib + 1))
done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-resources: app res + $(( ${#resargs[@]} / 2 )) AAR res dirs; R for $PKG and $nlib library packages"
