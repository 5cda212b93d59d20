#!/usr/bin/env bash
# Runs the updater as an installed app runs it, against the stand-ins of this folder:
#  1. builds the project (mvn -B -q -DskipTests package; skipped with --no-build);
#  2. lays out an install folder <prefix>/<name>/lib/app: the updater's jar and its libraries (target/lib), a
#     zalnetia-core.jar standing for the installed app, the three stand-in scripts and stubs.env (their settings);
#     beside it <prefix>/stand-in (BackendStandIn.java and the Vert.x web jars it needs, target/stub-lib) and
#     <prefix>/home, the scratch user.home of every process started here, whose ports.json names the backend port;
#  3. starts the stand-in backend with the update package (through launchZalnetiaApp.sh), runs the updater
#     through launchUpdater.sh <mode>, waits for the app to be launched again and reports the result;
#  4. stops the stand-in backends it started. Exits with the updater's exit status.
#
# Usage: stubs/run-updater.sh --package ZIP --version V [cli|gui] [--primary COLOR] [--secondary COLOR]
#          [--prefix DIR] [--name NAME] [--port N] [--no-build] [--layout-only]
#   --primary/--secondary  white-label colours the stand-in serves on GET /api/white-label (none: {})
#   --prefix  where to lay out (default target/stub-run); --name  install folder name (default zalnetia)
#   --port    backend port (default: a free one); --layout-only  lay out, print the install folder and stop
set -euo pipefail

usage() {
  sed -n 's/^# \{0,1\}//; /^Usage:/,/^ *--port/p' "$0" >&2
  exit 2
}

MODE=cli PACKAGE= VERSION= PRIMARY= SECONDARY= PREFIX=target/stub-run NAME=zalnetia PORT= BUILD=yes LAYOUT_ONLY=
while [ $# -gt 0 ]; do
  case "$1" in
    cli|gui) MODE=$1; shift ;;
    --package) PACKAGE=$(realpath -m "$2"); shift 2 ;;
    --version) VERSION=$2; shift 2 ;;
    --primary) PRIMARY=$2; shift 2 ;;
    --secondary) SECONDARY=$2; shift 2 ;;
    --prefix) PREFIX=$(realpath -m "$2"); shift 2 ;;
    --name) NAME=$2; shift 2 ;;
    --port) PORT=$2; shift 2 ;;
    --no-build) BUILD=; shift ;;
    --layout-only) LAYOUT_ONLY=yes; shift ;;
    *) usage ;;
  esac
done
[ -n "$LAYOUT_ONLY" ] || { [ -n "$PACKAGE" ] && [ -n "$VERSION" ]; } || usage

cd "$(dirname "$0")/.."
PREFIX=$(realpath -m "$PREFIX")
JAVA=$(command -v "${JAVA_HOME:+$JAVA_HOME/bin/}java")

if [ -n "$BUILD" ]; then
  echo "== building the updater (mvn -B -q -DskipTests package)"
  mvn -B -q -DskipTests package
fi

# The port test of the stand-in scripts: is anything listening on $PORT (IPv4 or IPv6)?
LISTENING='listening() {
  cat /proc/net/tcp /proc/net/tcp6 2>/dev/null |
    awk -v p="$(printf ":%04X" "$PORT")" '"'"'$4 == "0A" && substr($2, length($2) - 4) == p { f = 1 } END { exit !f }'"'"'
}'
eval "$LISTENING"

if [ -z "$PORT" ]; then
  PORT=$((20000 + $$ % 20000))
  while listening; do PORT=$((PORT + 1)); done
fi

APP=$PREFIX/$NAME/lib/app
STANDIN_DIR=$PREFIX/stand-in
USER_HOME=$PREFIX/home
rm -rf "${PREFIX:?}/$NAME" "$STANDIN_DIR" "$USER_HOME"
mkdir -p "$APP" "$STANDIN_DIR" "$USER_HOME"

cp target/zalnetia-updater-*.jar target/lib/*.jar "$APP/"
APP_CP=$(ls "$APP"/*.jar | paste -sd: -)
cp stubs/launchUpdater.sh stubs/launchZalnetiaApp.sh stubs/waitUntilZalnetiaShutsDown.sh "$APP/"
cp stubs/BackendStandIn.java target/stub-lib/*.jar "$STANDIN_DIR/"

# zalnetia-core.jar stands for the installed app; a copy is kept to tell whether the update replaced it
CORE_SRC=$(mktemp -d)
echo "Stand-in for the installed app before the update" > "$CORE_SRC/zalnetia-core.txt"
"${JAVA%java}jar" --create --file "$APP/zalnetia-core.jar" -C "$CORE_SRC" zalnetia-core.txt
rm -rf "$CORE_SRC"
cp "$APP/zalnetia-core.jar" "$PREFIX/zalnetia-core.jar.before"

# The config folder of ZalnetiaDirs: <user.home>/.<install folder name, lower case, spaces as hyphens>/config
CONFIG=$USER_HOME/.$(printf '%s' "$NAME" | tr 'A-Z ' 'a-z-')/config
mkdir -p "$CONFIG"
echo "{\"backendPort\": $PORT}" > "$CONFIG/ports.json"

{
  echo "# Settings of the stand-in scripts, written by stubs/run-updater.sh"
  for var in JAVA USER_HOME APP_CP STANDIN_DIR PORT PACKAGE VERSION PRIMARY SECONDARY; do
    printf "%s='%s'\n" "$var" "${!var}"
  done
  echo "$LISTENING"
} > "$APP/stubs.env"

if [ -n "$LAYOUT_ONLY" ]; then
  echo "$APP"
  exit 0
fi

stop_standin() {
  local pid tries
  for pid in "${FIRST_PID:-}" "$(cat "$APP/stand-in.pid" 2>/dev/null)"; do
    if [ -n "$pid" ] && grep -q BackendStandIn "/proc/$pid/cmdline" 2>/dev/null; then
      kill "$pid" 2>/dev/null || true
      tries=0
      while [ -d "/proc/$pid" ] && [ $tries -lt 50 ]; do sleep 0.2; tries=$((tries + 1)); done
    fi
  done
}
trap stop_standin EXIT

wait_listening() {
  local tries=0
  while ! listening && [ $tries -lt 600 ] && [ -d "/proc/$(cat "$APP/stand-in.pid")" ]; do
    sleep 0.2
    tries=$((tries + 1))
  done
  listening
}

echo "== install folder: $APP"
echo "== starting the stand-in backend on localhost:$PORT with $PACKAGE (version $VERSION)"
sh "$APP/launchZalnetiaApp.sh"
FIRST_PID=$(cat "$APP/stand-in.pid")
if ! wait_listening; then
  echo "== the stand-in backend did not start; its log:"
  cat "$APP/stand-in.log"
  exit 1
fi

echo "== running the updater: sh $APP/launchUpdater.sh $MODE"
status=0
sh "$APP/launchUpdater.sh" "$MODE" || status=$?

if wait_listening; then
  echo "== the app (stand-in backend) runs again"
else
  echo "== the app (stand-in backend) does not run"
fi
echo "== updater exit status: $status"
if cmp -s "$APP/zalnetia-core.jar" "$PREFIX/zalnetia-core.jar.before"; then
  echo "== zalnetia-core.jar: unchanged"
else
  echo "== zalnetia-core.jar: replaced"
fi
echo "== left in the install folder: $(cd "$APP" && ls -d "$(basename "$PACKAGE")" update-* ./*-old.jar 2>/dev/null | paste -sd' ' - || true)"
echo "== stand-in scripts run:"
sed 's/^/   /' "$APP/stub-calls.log"
exit $status
