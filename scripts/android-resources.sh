#!/usr/bin/env bash
# Maven's generate-sources step for an Android app built without Gradle or the Android SDK.
#  1. Unpacks every AAR that maven-dependency-plugin listed (target/android/aars-*.txt).
#  2. Puts the classes of the main AARs (classes.jar + libs/*.jar) into target/classes,
#     so they are on javac's and Surefire's class path; test-only AARs (androidx.test:monitor from
#     Robolectric) go to target/test-aar-classes, which Surefire adds (additionalClasspathElements).
#  3. Links src/main/res + every AAR's res/ with Debian's aapt against framework-res.apk:
#     writes R.java for the app and for each library package (--extra-packages) into
#     target/generated-sources/aapt, and the compiled resource APK that Robolectric loads
#     (target/android/resources.ap_, named in com/android/tools/test_config.properties).
# Needs: aapt, android-framework-res, unzip (Debian packages).
set -euo pipefail

target=${1:-target}
android=$target/android
gen=$target/generated-sources/aapt
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip missing: apt-get install unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$android/aars" "$gen" "$target/test-aar-classes"
mkdir -p "$android/aars" "$gen" "$target/classes" "$target/test-aar-classes"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=()      # -S dirs: the app's first, then the AARs' in Maven's order (first one wins)
asset_args=()    # -A dirs
packages=()      # library packages that get an R class
[ -d src/main/res ] && res_args=(-S src/main/res)
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
n=0

# $1: file written by dependency:build-classpath (one line, ':'-separated .aar paths, Maven's order)
# $2: where the AARs' classes go
# $3: link the AARs' resources? (yes/no)
unpack() {
  local list=$1 dest=$2 link=$3 aar dir jar pkg
  local -a aars=()
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true   # the file has no trailing newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))   # numbered: artifactId-version alone can clash (two runtime-1.1.1 AARs)
    dir=$android/aars/$(printf '%03d' "$n")-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      case $(basename "$jar") in r-classes.jar) continue ;; esac   # prebuilt R: aapt writes R
      unzip -q -o "$jar" -d "$dest"
    done
    [ "$link" = yes ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
      asset_args+=(-A "$dir/assets")
    fi
    # R.txt lists the ids the library's classes read from <its package>.R: generate that class
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [[ " ${packages[*]-} " != *" $pkg "* ]]; then
        packages+=("$pkg")
      fi
    fi
  done
}

unpack "$android/aars-main.txt" "$target/classes" yes
unpack "$android/aars-test.txt" "$target/test-aar-classes" no

extra=$(IFS=:; echo "${packages[*]-}")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$android/resources.ap_"

echo "aapt: R for $app_pkg + ${#packages[@]} library packages; $((${#res_args[@]} / 2)) res dirs"
