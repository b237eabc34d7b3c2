"""Stand-in for the bookstore app's backend server (NOT the real one).

Run: python3 stubs/api_server.py [PORT]   (default port 18080, binds 127.0.0.1 only)
Every answer is computed from the request and stubs/api_data.json.
"""
import hashlib, json, os, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

D = json.load(open(os.path.join(os.path.dirname(__file__) or ".", "api_data.json"), encoding="utf-8"))
BOOKS = {b["bookId"]: b for b in D["books"]}
POP = D["popularize"]
LOCK, SHARES = threading.Lock(), [0]
ORDER = {"score": "score", "heat": "heat", "new": "updated"}


def png(rgb, w=60, h=80):
    chunk = lambda t, b: struct.pack(">I", len(b)) + t + b + struct.pack(">I", zlib.crc32(t + b))
    raw = (b"\0" + bytes(rgb) * w) * h
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


class H(BaseHTTPRequestHandler):
    def send(self, status, body, ctype="application/json; charset=utf-8"):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", len(body))
        self.end_headers()
        self.wfile.write(body)

    def env(self, data=None, code=200, msg="ok", status=200):
        d = {"code": code, "msg": msg, "data": data if code == 200 else None}
        self.send(status, json.dumps(d).encode())

    def cover(self, bid):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        return "http://%s/cover/%s.png" % (host, bid)

    def book(self, b):
        return {"bookId": str(b["bookId"]), "bookName": b["bookName"], "cover": self.cover(b["bookId"]),
                "score": b["score"], "intro": b["intro"], "author": b["author"],
                "categoryName": b["categoryName"], "wordNum": int(b["wordNum"])}

    def do_GET(self):
        u = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(u.query).items()}
        p = u.path
        if p == "/bookstore/column":
            o = q.get("order", "score")
            if o not in ORDER:
                return self.env(code=400, msg="bad order")
            try:
                n = int(q.get("limit", 10))
            except ValueError:
                return self.env(code=400, msg="bad limit")
            bs = [b for b in D["books"] if q.get("status", b["status"]) == b["status"]
                  and q.get("category", b["category"]) == b["category"]]
            bs.sort(key=lambda b: b[ORDER[o]], reverse=True)
            return self.env([self.book(b) for b in bs[:max(n, 0)]])
        if p == "/bookstore/banner":
            if not q.get("appId"):
                return self.env(code=400, msg="missing appId")
            bs = [x for x in D["banners"].get(q.get("index", "0"), []) if x["bookId"] in BOOKS]
            return self.env([{"bookId": x["bookId"], "title": x.get("title") or BOOKS[x["bookId"]]["bookName"],
                              "image": self.cover(x["bookId"])} for x in bs])
        if p == "/popularize/info":
            n = len(POP["users"])
            return self.env({"inviteCode": POP["inviteCode"], "invitedCount": n, "shareCount": SHARES[0]})
        if p == "/popularize/users":
            try:
                i, s = int(q["pageIndex"]), int(q["size"])
            except (KeyError, ValueError):
                i = s = 0
            if i < 1 or s < 1:
                return self.env(code=400, msg="bad page")
            return self.env({"list": [{"userId": x["userId"], "nickname": x["nickname"]}
                                      for x in POP["users"][(i - 1) * s:i * s]]})
        if p == "/popularize/award":
            return self.env({"gold": len(POP["users"]) * POP["goldPerInvite"]})
        if p.startswith("/cover/") and p.endswith(".png") and p[7:-4] in BOOKS:
            h = hashlib.md5(p[7:-4].encode()).digest()
            return self.send(200, png([c // 2 for c in h[:3]]), "image/png")
        self.env(code=404, msg="not found", status=404)

    def do_POST(self):
        p = urlsplit(self.path).path
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if p == "/popularize/share":
            with LOCK:
                SHARES[0] += 1
                n = SHARES[0]
            return self.env(n)
        if p == "/":
            try:
                o = json.loads(body)
            except ValueError:
                o = None
            if not isinstance(o, dict):
                return self.env(code=400, msg="invalid json")
            return self.env("received " + ",".join(sorted(o)))
        if p == "/user/one_key_login":
            t = parse_qs(body.decode("utf-8", "replace")).get("token", [""])[0]
            if not t:
                return self.env(code=401, msg="invalid token")
            return self.env("token=" + hashlib.sha1(t.encode()).hexdigest()[:16])
        self.env(code=404, msg="not found", status=404)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(("127.0.0.1", port), H).serve_forever()
