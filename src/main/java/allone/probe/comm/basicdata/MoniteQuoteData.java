/*
 * A serializable bean with no logic that holds one quote: instrument, quote time, bid, ask and
 * last bid. Numeric fields stay 0 until set.
 */
package allone.probe.comm.basicdata;

import java.io.Serializable;

public class MoniteQuoteData implements Serializable{

	private static final long serialVersionUID = 5281643057180438914L;

	private String instrument;
	private long quoteTime;
	private double bid;
	private double ask;
	/**
	 * lastBid is stored separately from bid, and nothing here links the two, so callers set each
	 * one themselves.
	 */
	private double lastBid;
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public long getQuoteTime() {
		return quoteTime;
	}
	public void setQuoteTime(long quoteTime) {
		this.quoteTime = quoteTime;
	}
	public double getBid() {
		return bid;
	}
	public void setBid(double bid) {
		this.bid = bid;
	}
	public double getAsk() {
		return ask;
	}
	public void setAsk(double ask) {
		this.ask = ask;
	}
	public double getLastBid() {
		return lastBid;
	}
	public void setLastBid(double lastBid) {
		this.lastBid = lastBid;
	}
	
}
