#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, before android-res.sh.
#   1. target/joined-src: links to every file of src/main/java except those on tools/not-joined.txt
#      (files that don't compile yet; each issue takes its files off the list)
#   2. target/stubs/hosts: every host the sources name, mapped to 127.0.0.1 (or the address given) (read with
#      -Djdk.net.hosts.file by the test and start JVMs, so the app reaches the stand-in in stubs/)
#   3. target/stubs/{keystore,truststore}.p12: a certificate for those hosts, made by keytool
# usage: prepare.sh <basedir> <builddir> [stand-in address, default 127.0.0.1]
set -euo pipefail
BASE=$1; OUT=$2; ADDR=${3:-127.0.0.1}; SRC=$BASE/src/main/java; JOINED=$OUT/joined-src; ST=$OUT/stubs
LIST=$BASE/tools/not-joined.txt

rm -rf "$JOINED"; mkdir -p "$JOINED" "$ST"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$OUT/all-src.list"
if [ -f "$LIST" ]; then grep -vxF -f <(grep -v '^#' "$LIST" | sed '/^$/d') "$OUT/all-src.list" || true; else cat "$OUT/all-src.list"; fi \
  > "$OUT/joined-src.list"
while read -r f; do mkdir -p "$JOINED/$(dirname "$f")"; ln -s "$SRC/$f" "$JOINED/$f"; done < "$OUT/joined-src.list"
echo "prepare.sh: $(wc -l < "$OUT/joined-src.list") of $(wc -l < "$OUT/all-src.list") source files joined"

hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]+' "$SRC" | sed -E 's|https?://||' | sort -u)
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$ADDR $h"; done; } > "$ST/hosts.new"
if ! cmp -s "$ST/hosts.new" "$ST/hosts" || [ ! -f "$ST/truststore.p12" ]; then
  mv "$ST/hosts.new" "$ST/hosts"
  rm -f "$ST/keystore.p12" "$ST/truststore.p12" "$ST/stub.crt"
  san="dns:localhost,ip:127.0.0.1,ip:$ADDR"; for h in $hosts; do san="$san,dns:$h"; done
  keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stubs" -ext "SAN=$san" -keystore "$ST/keystore.p12" -storetype PKCS12 \
    -storepass stubpass -keypass stubpass >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$ST/keystore.p12" -storepass stubpass -file "$ST/stub.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$ST/stub.crt" -keystore "$ST/truststore.p12" \
    -storetype PKCS12 -storepass stubpass >/dev/null 2>&1
fi
rm -f "$ST/hosts.new"
